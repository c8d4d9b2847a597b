/*
 * Maps one kind of image input, fixed at construction, to a b0_2 value: a Uri, File,
 * FavoritesNumberFlow, resource id, or a String for any other kind. Uri, String and resource
 * inputs go to n_2.j as text, and the File and FavoritesNumberFlow paths go to n_2.a.
 */
package image.source;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.io.FavoritesNumberFlow;

import i7.b0_2;
import i7.n_2;

import java.io.File;

import y7.o_2;

public final class ImageSourceResolver {
    public ImageSourceResolver(int i) {
        this.kind = i;
    }

    public final b0_2 resolve(Object input, o_2 requestContext) {

switch(kind) {
    case 0: {
        Uri uri = (Uri)input;
        String url = uri.toString();
        return n_2.j(url);
    }
    case 1: {
        File file = (File)input;
        String path = file.getPath();
        return n_2.a(path);
    }
    case 2: {
        FavoritesNumberFlow faviIcon = (FavoritesNumberFlow)input;
        String path = faviIcon.source.path();
        return n_2.a(path);
    }
    case 3: {
        Number number = (Number)input;
        int resId = number.intValue();
        Context context = requestContext.a;
        boolean exists = false;
        try {
            Resources resources = context.getResources();
            Object name = resources.getResourceEntryName(resId);
            boolean nonNull = name != null;

            if (nonNull) {

                exists = true;
            }
        } catch (Resources.NotFoundException e) {
            exists = false;
        }

        if (!exists) {
            return null;
        }
        String packageName = context.getPackageName();
        String uri = "android.resource://" + packageName + "/" + resId;
        return n_2.j(uri);
    }
    default: {
        String str = (String)input;
        return n_2.j(str);
    }
}
    }
    // Selects which kind of input this resolver maps.
    public final int kind;
}
