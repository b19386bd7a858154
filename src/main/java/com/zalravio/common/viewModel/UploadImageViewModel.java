/*
 * Turns picked image uris into server image paths for subclasses. Each local uri is decoded to a
 * bitmap, base64-encoded, tagged with type webp and sent through ConfigApi.uploadImage with the
 * login token. http and https uris pass through unchanged. The Single from upload runs the uploads
 * one at a time and fails as a whole on the first error.
 */
package com.zalravio.common.viewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.zalravio.common.util.BitmapConvertUtils;
import com.zalravio.model.dto.UploadImageDTO;
import com.zalravio.model.remote.ConfigApi;
import com.zalravio.model.remote.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Base for view models that upload picked images before they save what refers to them.
 */
public class UploadImageViewModel extends BaseViewModel {
    private static final String IMAGE_TYPE = "webp";

    public UploadImageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uploads the images one after another, each as base64 through ConfigApi.uploadImage, on the
     * thread the result is subscribed on. An http(s) uri is an image already on the server and
     * keeps its address.
     *
     * @return the image addresses, in the order of uris
     */
    protected Single<List<String>> upload(List<Uri> uris) {
        // The api is fetched once per upload call and shared by every image in the list.
        final ConfigApi api = getApplication().getRetrofitManager().getApi(ConfigApi.class);
        // concatMapSingle waits for each upload to finish before starting the next, so the paths
        // come out in uri order. For example, [content uri A, https uri B] gives [A's img_path,
        // B's text].
        return Observable.fromIterable(uris)
                .concatMapSingle(new Function<Uri, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(Uri uri) throws Exception {
                        String scheme = uri.getScheme();
                        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                            return Single.just(uri.toString());
                        }
                        UploadImageDTO.Request request = new UploadImageDTO.Request();
                        request.img_type = IMAGE_TYPE;
                        // Reading and encoding happen inside apply, on the subscribing thread. A
                        // uri that cannot be opened or decoded throws here and ends the whole
                        // Single with that error.
                        request.img_data = BitmapConvertUtils.bitmapToBase64(readBitmap(uri));
                        // The login-invalid filter sees each response before ResponseTransformer
                        // is applied, and map keeps only img_path.
                        return api.uploadImage(getTokenRequest(request))
                                .doOnSuccess(getApplication().getLoginInvalidFilter())
                                .compose(new ResponseTransformer<UploadImageDTO.Response>())
                                .map(new Function<UploadImageDTO.Response, String>() {
                                    @Override
                                    public String apply(UploadImageDTO.Response response) {
                                        return response.img_path;
                                    }
                                });
                    }
                })
                .toList();
    }

    private Bitmap readBitmap(Uri uri) throws IOException {
        InputStream in = getApplication().getContentResolver().openInputStream(uri);
        // openInputStream can return null; that case becomes a FileNotFoundException naming the
        // uri.
        if (in == null) throw new FileNotFoundException(uri.toString());
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data that is not an image, and that becomes an
            // IOException.
            if (bitmap == null) throw new IOException("不是图片: " + uri);
            return bitmap;
        } finally {
            // The stream is closed whether decoding succeeds or throws.
            in.close();
        }
    }
}
