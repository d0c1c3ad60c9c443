package com.ixreren.touch;

import android.graphics.Bitmap;

import java.io.OutputStream;

public class ImageResourceEncoder implements Encoder<ResourcePair> {

    private final Encoder<Bitmap> bitmapEncoder;
    private final Encoder<Drawable2> dataEncoder;
    private String id;

    public ImageResourceEncoder(Encoder<Bitmap> bitmapEncoder, Encoder<Drawable2> dataEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.dataEncoder = dataEncoder;
    }

    @Override
    public boolean encode(Resource<ResourcePair> data, OutputStream os) {
        // A bitmap resource takes precedence, and the drawable encoder is used only when there is
        // none.
        ResourcePair res = data.getValue();

        Resource<Bitmap> bitmapResource = res.getBitmapResource();
        if (bitmapResource != null) {
            return bitmapEncoder.encode(bitmapResource, os);
        } else {
            return dataEncoder.encode(res.getDrawableResource(), os);
        }
    }

    @Override
    public String getId() {
        // Computed once and cached. The id is the two encoder ids joined, so it changes if either
        // encoder changes.
        if (id == null) {
            id = bitmapEncoder.getId() + dataEncoder.getId();
        }
        return id;
    }
}
