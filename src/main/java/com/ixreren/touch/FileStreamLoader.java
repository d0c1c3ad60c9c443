/*
 * Provides InputStreams for File models by passing the work to a Uri-to-InputStream loader. The
 * nested factory looks that loader up in the registry each time it builds one, and holds nothing
 * to release.
 */
package com.ixreren.touch;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileStreamLoader extends FileLoader<InputStream> implements FileAware<File> {

    public FileStreamLoader(ModelLoader<Uri, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    public static class Factory implements ResourceFactory<File, InputStream> {

        @Override
        public ModelLoader<File, InputStream> build(Context context,
                                                    ModelRegistry registry) {
            return new FileStreamLoader(registry.getModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void release() {
        }
    }
}
