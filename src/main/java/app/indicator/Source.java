/*
 * Exposes a Timeline, a raw list of keyframes and a looping flag.
 */
package app.indicator;

import java.util.List;

import keyframe.Timeline;

public interface Source {
    Timeline getTimeline();

    List getKeyframes();

    boolean isLooping();
}
