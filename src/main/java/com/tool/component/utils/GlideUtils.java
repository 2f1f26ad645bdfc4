/*
 * Static helpers around Glide that load a URL or other model into an ImageView with one option
 * each. The options are placeholders, error images, fixed sizes, cache choices, priority,
 * thumbnails, center crop, rounded corners and a circle crop. Other helpers clear Glide's caches,
 * download a file synchronously, or shrink, rotate and rewrite a photo in place. Each request is
 * bound to the lifecycle of the Context, Activity or View passed to Glide.with.
 */
package com.tool.component.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.ocr.ui.util.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GlideUtils {
    /**
     * The drawable passed as errorId is only set as a placeholder, so it shows while loading; no
     * separate error drawable is set.
     */
    public static void loadImageView(Context mContext, ImageView mImageView, String url, int errorId) {
        Glide.with(mContext).load(url)
                .placeholder(errorId)

                .into(mImageView);
    }


    /**
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewDynamicGif(Context mContext, String url, ImageView mImageView) {
    }

    /**
     * @param mContext
     * @param mImageView
     * @param url
     */
    public static void loadImageView(Context mContext, ImageView mImageView, String url) {
        Glide.with(mContext).load(url).into(mImageView);
    }

    /**
     * loadImageViewSize(加载指定大小的图片)
     *
     * @param mContext
     * @param mImageView
     * @param url
     * @param width
     * @param height
     */
    public static void loadImageViewSize(Context mContext, String url, int width, int height, ImageView mImageView) {
        // override makes Glide decode to the given width and height in pixels instead of the
        // ImageView's measured size.
        Glide.with(mContext).load(url).override(width, height).into(mImageView);
    }

    /**
     * loadImageViewLoding(加载图片带初始化中和加载失败的效果)
     *
     * @param mContext
     * @param url
     * @param mImageView
     * @param lodingImage
     * @param errorImageView
     */
    public static void loadImageViewLoding(Context mContext, String url, ImageView mImageView, int lodingImage,
                                           int errorImageView) {
        // The placeholder shows while the request runs, and the error drawable replaces it if the
        // load fails.
        Glide.with(mContext).load(url).placeholder(lodingImage).error(errorImageView).into(mImageView);
    }

    /**
     * loadImageViewLodingSize(指定大小带加载过程)
     *
     * @param mContext
     * @param url
     * @param width
     * @param height
     * @param mImageView
     * @param lodingImage
     * @param errorImageView
     */
    public static void loadImageViewLodingSize(Context mContext, String url, int width, int height, ImageView mImageView,
                                               int lodingImage, int errorImageView) {

        Glide.with(mContext).load(url).override(width, height).placeholder(lodingImage).error(errorImageView)
                .into(mImageView);
    }

    /**
     * loadImageViewCache(跳过内存缓存)
     *
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewCache(Context mContext, String url, ImageView mImageView) {
        // Skips only the memory cache; the disk cache is still used.
        Glide.with(mContext).load(url).skipMemoryCache(true).into(mImageView);
    }

    /**
     * loadImageViewPriority(优先级加载)
     *
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewPriority(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext).load(url).priority(Priority.NORMAL).into(mImageView);
        // Priority: IMMEDIATE>HIGH>NORMAL>LOW
    }

    /**
     * loadImageViewDiskCache(缓存全尺寸加载)
     *
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewDiskCache(Context mContext, String url, ImageView mImageView) {

        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
        // DiskCacheStrategy.NONE： 表示不缓存任何内容。
        // DiskCacheStrategy.DATA： 表示只缓存原始图片。
        // DiskCacheStrategy.RESOURCE： 表示只缓存转换过后的图片。
        // DiskCacheStrategy.ALL ： 表示既缓存原始图片，也缓存转换过后的图片。
    }

    /**
     * 缩略图支持
     *
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewThumbnail(Context mContext, String url, ImageView mImageView) {
        // thumbnail(0.1f) first loads a copy at a tenth of the target size and shows it until the
        // full image arrives.
        Glide.with(mContext).load(url).thumbnail(0.1f).into(mImageView);
    }

    /**
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewStaticGif(Context mContext, String url, ImageView mImageView) {
    }

    /**
     * 加载圆角(圆角)
     *
     * @param mImageView
     * @param mUrl
     */
    public static void GloadCorners(ImageView mImageView, String mUrl) {
        // Corner radius is fixed at 24 px, and the image is decoded at 300 by 300 px whatever the
        // view size.
        RequestOptions optionsRequest = RequestOptions.bitmapTransform(new RoundedCorners(24))
                .override(300, 300);
        Glide.with(mImageView.getContext())
                .load(mUrl)
                .apply(optionsRequest)
                .into(mImageView);
    }

    /**
     * loadImageViewCrop(居中裁剪加载)
     *
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImageViewCrop(Context mContext, String url, ImageView mImageView) {
        Glide.with(mContext).load(url)
                .centerCrop()
                .into(mImageView);
    }

    /**
     * GuideClearDiskCache(清理缓存,建议在子线程中调用)
     *
     * @param mContext
     */
    public static void GuideClearDiskCache(Context mContext) {
        // Glide performs disk cache clearing synchronously and requires a background thread for
        // it.
        Glide.get(mContext).clearDiskCache();

    }

    /**
     * GuideClearMemory(清理缓存,主线程中调用)
     *
     * @param mContext
     */
    public static void GuideClearMemory(Context mContext) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(mContext).clearMemory();
    }
    /**
     *
     * @param mActivity
     * @param mImageView
     * @param mUrl
     * @param cricle_defaultImage
     */

    public static void GloadCricle(Activity mActivity,ImageView mImageView, String mUrl,int cricle_defaultImage){

        // Crops to a circle, stores both the source and the transformed result on disk, and skips
        // the memory cache, so each display decodes from disk again.
        RequestOptions options =  RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(cricle_defaultImage)
                .skipMemoryCache(true);
        Glide.with(mActivity)
                .load(mUrl)
                .apply(options)
                .into(mImageView);
    }

    /**
     * @param mImageView
     * @param mUrl
     * @param radius 圆角半径
     */
    public static void GloadCorners(ImageView mImageView, String mUrl,int radius) {
        RequestOptions optionsRequest = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(300, 300);
        Glide.with(mImageView.getContext())
                .load(mUrl)
                .apply(optionsRequest)
                .into(mImageView);
    }

    /**
     * mUrl is an Object so any model Glide accepts can be passed; SIZE_ORIGINAL keeps the decoded
     * image at full source size, without downsampling to the view.
     */
    public static void ImageLoad(ImageView mImageView, Object mUrl, int defaultId) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultId)
                .override(Target.SIZE_ORIGINAL);
        Glide.with(mImageView).load(mUrl).apply(options)
                .into(mImageView);
    }
    /**
     * Downloads the model to Glide's disk cache and returns that file, blocking the calling thread
     * in future.get until it finishes, so it must run off the main thread; returns null if the
     * load fails or the thread is interrupted.
     */
    public static File ImageLoad(Context mContext, Object mUrl){
        FutureTarget<File> future = Glide.with(mContext)

                .downloadOnly()

                .load(mUrl)

                .submit();
        try {
              return future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
       return null;
    }

    /**
     * Same as the other rounded-corner loaders, with a placeholder drawable added to the options
     * before they are applied.
     */
    public static void GloadCorners(ImageView mImageView, String mUrl,int radius,int resource) {
        RequestOptions optionsRequest = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(300, 300);
        optionsRequest.placeholder(resource);
        Glide.with(mImageView.getContext())
                .load(mUrl)
                .apply(optionsRequest)
                .into(mImageView);
    }
    /**
     * Decodes the photo through ImageUtil with a 480 by 800 bound, rotates it by the angle read
     * from the file, then writes it back over the same path at quality 90.
     */
    public static void  savePath(String filePath){
        Bitmap bitmap = ImageUtil.decodeSampledBitmapFromResource(filePath, 480, 800);
        int degree = ImageUtil.readPictureDegree(filePath); //获取相片拍摄角度
        bitmap = ImageUtil.rotaingImageView(degree, bitmap);
        ImageUtil.saveImage(bitmap, filePath, 90);
    }

}
