// Stand-in for the dhaval2404 ImagePicker library: start() opens the system image picker
// (ACTION_GET_CONTENT, image/*) for a result; it does NOT crop, compress or resize (those calls are just accepted).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {}

    public static Builder with(Activity activity) { return new Builder(activity); }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) { this.activity = activity; }

        public Builder crop() { return this; }

        public Builder compress(int maxKb) { return this; }

        public Builder maxResultSize(int width, int height) { return this; }

        public void start() {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
        }
    }
}
