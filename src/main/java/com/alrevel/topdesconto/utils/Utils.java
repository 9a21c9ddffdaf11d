package com.alrevel.topdesconto.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;
import java.util.Map;

public class Utils {
	/**
	 * Fades alpha from 1 to 0 over 1000 ms, starting at once. The set is returned so callers can
	 * cancel it or add listeners.
	 */
	public static AnimatorSet hideViewFading(View v) {
		AnimatorSet s = new AnimatorSet();
		ObjectAnimator a = ObjectAnimator.ofFloat(v, "alpha", 1.0F, 0.0F);
		s.playTogether(a);
		s.addListener(new HideFadeListener(v));
		s.setDuration(1000L).start();

		return s;
	}

	public static AnimatorSet showViewFading(View v) {
		AnimatorSet s = new AnimatorSet();
		ObjectAnimator a = ObjectAnimator.ofFloat(v, "alpha", 0.0F, 1.0F);
		s.playTogether(a);
		s.addListener(new ShowFadeListener(v));
		s.setDuration(1000L).start();

		return s;
	}

    /**
     * Joins args with the separator. Blank items are
     * skipped except the last, which is always appended. Example: ("-", "a", " ", "b") gives
     * "a-b". At least one argument is required.
     */
    public static String implode(String separator, String... args) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < args.length - 1; i++) {
            if (!args[i].matches(" *")) {
                out.append(args[i]);
                out.append(separator);
            }
        }
        out.append(args[args.length - 1]);
        return out.toString();
    }
    
    /**
     * The messages of a service's errors, one line each; "" when there are none.
     */
    public static String errorLines(Map<String, String[]> errors) {
        StringBuilder out = new StringBuilder();
        if (errors != null) {
            for (String[] messages : errors.values()) {
                out.append(implode("\n", messages)).append('\n');
            }
        }
        return out.toString().trim();
    }

    public static String getRealPathFromURI(Activity ctx, Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = ctx.managedQuery(contentUri, proj, null, null, null);
        // With no cursor the Uri's own path is returned.
        if (cursor == null)
            return contentUri.getPath();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Reads only the first row of the MediaStore query; with none, the Uri's own path.
        return cursor.moveToFirst() ? cursor.getString(column_index) : contentUri.getPath();
    }
    
    public static String getRealPath(Activity ctx, Uri contentUri) {
    	// Uses the Uri path directly when a file exists there; otherwise looks up the MediaStore
    	// DATA column.
    	String path = contentUri.getPath();
    	if (!new File(path).exists()){
    		path = getRealPathFromURI(ctx, contentUri);
    	}
    	
    	return path;
    }
}
