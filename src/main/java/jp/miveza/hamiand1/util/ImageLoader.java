/*
 * Wraps Glide so images load with the app's User-Agent header: buildUrl turns a String or URL into
 * a GlideUrl carrying that header. The public loaders differ only in request options. Every load
 * starts on the application context from TVerApplication. LoadImageForTv and the LoadImage
 * overloads set a 30-second network timeout and an error drawable. The LoadImage overloads also
 * use that drawable as placeholder, skip the fade animation and request a 20% thumbnail first,
 * while LoadPersonImage applies no options.
 */
package jp.miveza.hamiand1.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestOptions;

import java.net.URL;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.TVerApplication;

public class ImageLoader {
    private static final String GLIDE_HEADER_KEY_USER_AGENT = "User-Agent";
    private static final int ERROR_IMG = R.drawable.pic;
    private static final int ERROR_IMG_PERSON = R.drawable.person_bg;

    /**
     * Null stays null, and types other than String and URL pass through unchanged for Glide to
     * resolve. An empty string is returned as is rather than wrapped.
     */
    private static Object buildUrl(Object o) {
        if (o == null) {
            return null;
        }

        if (o instanceof String) {
            String strUrl = (String) o;
            if (TverUtils.isEmpty(strUrl)) {
                return o;
            }
            return new GlideUrl(strUrl, new LazyHeaders.Builder()
                    .addHeader(GLIDE_HEADER_KEY_USER_AGENT, ApplicationInfo.tverUserAgent)
                    .build());
        } else if (o instanceof URL) {
            return new GlideUrl((URL) o, new LazyHeaders.Builder()
                    .addHeader(GLIDE_HEADER_KEY_USER_AGENT, ApplicationInfo.tverUserAgent)
                    .build());
        }

        return o;
    }

    public static void LoadImageForTv(Context context, String url, ImageView imageView) {
        // The timeout is in milliseconds, so 30000 is 30 seconds. Only an error drawable is set
        // here: there is no placeholder and the default animation is kept.
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000).error(ERROR_IMG);
        Glide.with(TVerApplication.getContext()).load(buildUrl(url)).apply(options).into(imageView);
    }

    public static void LoadImage(Context context, String url, ImageView imageView) {
        LoadImage(context, url, imageView, ERROR_IMG);
    }

    /**
     * isPerson selects the person fallback image; false gets the normal error image.
     */
    public static void LoadImage(Context context, String url, ImageView imageView, boolean isPerson) {
        LoadImage(context, url, imageView, isPerson ? ERROR_IMG_PERSON : ERROR_IMG);
    }

    public static void LoadImage(Context context, String url, ImageView imageView, int errorId) {
        // The error drawable doubles as placeholder, so a view shows the same image while loading
        // and after a failure.
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000)
                .placeholder(errorId)
                .error(errorId)
                .dontAnimate();
        RequestBuilder<Drawable> builder = Glide.with(TVerApplication.getContext())
                .load(buildUrl(url))
                .apply(options);
        // thumbnail(0.2f) loads the same image at 20% of the target size alongside the full
        // request and shows it until the full image arrives.
        builder.thumbnail(0.2f).into(imageView);
    }

    public static void LoadImage(Fragment fragment, String url, ImageView imageView) {
        LoadImage(fragment, url, imageView, ERROR_IMG);
    }

    public static void LoadImage(Fragment fragment, String url, ImageView imageView, int errorId) {
        RequestOptions options = new RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 30000)
                .placeholder(errorId)
                .error(errorId)
                .dontAnimate();
        RequestBuilder<Drawable> builder = Glide.with(TVerApplication.getContext())
                .load(buildUrl(url))
                .apply(options);
        // Same options and thumbnail as the Context overload, and the request also runs on the
        // application context.
        builder.thumbnail(0.2f).into(imageView);
    }

    public static void LoadPersonImage(Context context, String url, ImageView imageView) {

        // No timeout, placeholder or error image is applied, so Glide's defaults hold.
        Glide.with(TVerApplication.getContext())
                .load(buildUrl(url))
                .into(imageView);
    }
}
