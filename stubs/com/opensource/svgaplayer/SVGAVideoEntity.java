// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer, not served): the movie's frame
// rate and frame count read from the file; the sprites are not kept, as no renderer is rebuilt.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int fps;
    final int frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    long durationMs(int fromFrame) {
        return Math.max(0, frames - fromFrame) * 1000L / fps;
    }
}
