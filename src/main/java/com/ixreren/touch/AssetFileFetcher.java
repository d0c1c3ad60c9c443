/*
 * Opens a content Uri as a read-only ParcelFileDescriptor for UriFetcher and closes it again
 * afterwards. The object that openResource returns is the one closeResource casts back, so both
 * must use the same type.
 */
package com.ixreren.touch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetFileFetcher extends UriFetcher {

  @Override protected Object openResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    return openDescriptor(uri, contentResolver);
  }

  @Override protected void closeResource(Object data) throws IOException {
    closeDescriptor((ParcelFileDescriptor) data);
  }

  public AssetFileFetcher(Context context, Uri uri) {
    super(context, uri);
  }

  protected ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    // The asset descriptor is opened in mode "r" and unwrapped to its underlying
    // ParcelFileDescriptor.
    return contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
  }

  protected void closeDescriptor(ParcelFileDescriptor data) throws IOException {
    data.close();
  }
}
