package org.tensorflow.demo;

import android.graphics.RectF;

public class Recognition {
    private String id;
    /**
     * Display name for the recognition.
     */
    private String title;
    /**
     * Score for the recognition, printed as a percentage by toString().
     */
    private Float confidence;
    /**
     * Optional location within the source image of the recognized object.
     */
    private RectF location;

    public String getTitle() { return title; }

    public Float getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        // Each part present adds a trailing space that trim() removes. With all fields null this
        // returns "", and a confidence of 0.853f prints "(85.3%)".
        String resultString = "";
        if (id != null) {
            resultString += "[" + id + "] ";
        }

        if (title != null) {
            resultString += title + " ";
        }

        if (confidence != null) {
            resultString += String.format("(%.1f%%) ", confidence * 100.0f);
        }

        if (location != null) {
            resultString += location + " ";
        }

        return resultString.trim();
    }
}
