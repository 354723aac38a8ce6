// Stand-in for yuku's AmbilWarna colour picker, yuku.ambilwarna.AmbilWarnaDialog (AAR only, not
// served): a dialog with a swatch and hue, saturation, value (and alpha) seek bars; OK reports the
// colour shown, Cancel (or back) reports cancel.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Builds an AlertDialog whose swatch follows the hsv and alpha fields. The constructor splits the
 * start colour into them, and each seek bar writes its channel back (hue in degrees, saturation
 * and value as progress/100) and repaints. OK rebuilds the colour with Color.HSVToColor. Without
 * alpha support, alpha stays 255, so OK always reports an opaque colour.
 */
public class AmbilWarnaDialog {

    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private final View swatch;
    private final float[] hsv = new float[3];
    private int alpha;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        Color.colorToHSV(color, hsv);
        alpha = supportsAlpha ? Color.alpha(color) : 255;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));
        addBar(layout, "Hue", 360, Math.round(hsv[0]), 0);
        addBar(layout, "Saturation", 100, Math.round(hsv[1] * 100), 1);
        addBar(layout, "Value", 100, Math.round(hsv[2] * 100), 2);
        if (supportsAlpha) {
            addBar(layout, "Alpha", 255, alpha, 3);
        }
        showColor();
        final AmbilWarnaDialog self = this;
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(self, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(self);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(self);
                    }
                }).create();
    }

    private void addBar(LinearLayout layout, String label, int max, int value, final int channel) {
        TextView text = new TextView(layout.getContext());
        text.setText(label);
        layout.addView(text);
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setMax(max);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (channel == 3) {
                    alpha = progress;
                } else {
                    hsv[channel] = channel == 0 ? progress : progress / 100f;
                }
                showColor();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(bar);
    }

    private int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    private void showColor() {
        swatch.setBackgroundColor(getColor());
    }

    public void show() {
        dialog.show();
    }
}
