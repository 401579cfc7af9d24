package com.galnobex.app.event;

import java.util.List;

/**
 * Picked head images (file paths) to compress and upload.
 */
public class CompressHeadEvent {
    private List<String> images;

    public CompressHeadEvent(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
