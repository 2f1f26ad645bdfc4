/*
 * Runs an in-app update flow: a notice dialog, then a download with a progress dialog, then an
 * install prompt that opens the system package installer on the saved APK. Builder collects the
 * settings, and UpdateManager reads its fields directly. showNoticeDialog copies them into the
 * manager's fields, so it must run before showDownloadDialog, because downloadAPK and installAPK
 * use the copied URL and file name. The download runs on a worker thread and reports through
 * mHandler, which switches dialogs and moves the progress bar on the thread that created the
 * manager. With forceUpdate set, no dialog offers a cancel button.
 */
package com.tool.component.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.tool.component.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {
    private AlertDialog noticeDialog;
    private AlertDialog downloadDialog;
    private AlertDialog installDialog;
    private Builder builder;
    /**
     * showNoticeDialog replaces this with the builder's downloadurl, and downloadAPK reads it.
     */
    private String apkUrl = "apk下载地址";
    private String savePath = "/sdcard/updateAPK/";
    /**
     * showNoticeDialog replaces this with a name built from the server version. downloadAPK writes
     * to this path and installAPK reads from it, so the two always refer to the same file.
     */
    private String saveFileName = savePath + "apkName.apk";
    private ProgressBar mProgress;
    private int progress = 0;
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;

    private boolean forceUpdate = true;
    /**
     * Checked after each chunk is written; the download dialog's cancel button sets it to stop the
     * loop.
     */
    private boolean cancelFlag = false;

    private TextView tv_all;

    /**
     * Total size taken from Content-Length and shown in tv_all through getPrintSize.
     */
    private int fileLength;

    private String updateDescription = "更新描述";

    /**
     * Collects the update settings. build only wraps them in a manager, while show builds the
     * manager and opens the notice dialog at once.
     */
    public static class Builder {
        Context context;
        String downloadurl;
        String message;
        String versionName;
        boolean cancelFlag;
        boolean forceUpdate;
        /**
         * serverversion names the saved APK file and appears in the install dialog's title.
         */
        long serverversion;
        long oldversion;

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;

        }

        public Builder setCancelFlag(boolean cancelFlag) {
            this.cancelFlag = cancelFlag;
            return this;

        }

        public Builder setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
            return this;

        }

        public Builder setMessage(String message) {

            this.message = message;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setOldversion(long oldversion) {
            this.oldversion = oldversion;
            return this;
        }

        public Builder setServerversion(long serverversion) {
            this.serverversion = serverversion;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }


        public UpdateManager build() {
            return new UpdateManager(this);
        }


        public UpdateManager show() {
            UpdateManager updateManager = build();
            updateManager.showNoticeDialog();
            return updateManager;
        }
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that creates the
     * manager. The manager must therefore be built on the main thread, because these cases update
     * views and dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    mProgress.setProgress(progress);
                    tv_all.setVisibility(View.VISIBLE);
                    // fileLength is the full size, so the label shows the total, not the bytes
                    // received so far.
                    tv_all.setText(getPrintSize(fileLength));
                    break;
                case DOWNLOADED:
                    if (downloadDialog != null)
                        downloadDialog.dismiss();
                    // installAPK runs right away as well, so the installer opens without waiting
                    // for the dialog's button.
                    showinstallAPKDialog();
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    if (downloadDialog != null)
                        downloadDialog.dismiss();
                    // The notice dialog comes back, so the download can be tried again.
                    noticeDialog.show();
                    Toast.makeText(builder.context, "下载失败，请稍候再试", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    public UpdateManager(Builder builder) {
        this.builder = builder;
    }


    public void showNoticeDialog() {
        String versionName = builder.versionName;
        // The version is widened to double, so a server version of 120 gives the file name
        // 120.0.apk under savePath.
        double serverversion = builder.serverversion;
        long oldversion = builder.oldversion;
        //版本进行组装
        saveFileName = savePath + serverversion + ".apk";

        apkUrl = builder.downloadurl;

        updateDescription = builder.message;

        cancelFlag = builder.cancelFlag;

        forceUpdate = builder.forceUpdate;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);
        dialogBuilder.setTitle("发现新版版" + versionName);
        dialogBuilder.setMessage(updateDescription);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {// 更新
                dialog.dismiss();
                showDownloadDialog();// 显示下载对话框
            }
        });

        // There is no cancel button here and the dialog is made non-cancelable below, so in a
        // forced update only the confirm button can close it.
        if (!forceUpdate) {
            dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {// 稍后更新
                    dialog.dismiss();
                }
            });
        }
        noticeDialog = dialogBuilder.create();
        noticeDialog.setCancelable(false);
        noticeDialog.show();
    }

    /**
     * 显示下载进度对话框
     */
    public void showDownloadDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);
        dialogBuilder.setTitle("正在更新");
        final LayoutInflater inflater = LayoutInflater.from(builder.context);
        // The progress layout must contain update_progress and tv_all, which mHandler updates
        // during the download.
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        mProgress = v.findViewById(R.id.update_progress);
        tv_all = v.findViewById(R.id.tv_all);
        dialogBuilder.setView(v);
        if (!forceUpdate) {
            dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {// 取消下载
                    dialog.dismiss();
                    cancelFlag = true;
                }
            });
        }
        downloadDialog = dialogBuilder.create();
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // The download starts on its own thread as soon as the dialog shows, so this call returns
        // at once.
        downloadAPK();
    }


    public void showinstallAPKDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context);
        dialogBuilder.setTitle("新版本 ：" + builder.serverversion);
        dialogBuilder.setMessage(builder.message);
        dialogBuilder.setPositiveButton("安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {// 安装
                dialog.dismiss();
                showinstallAPKDialog();
                installAPK();
            }
        });

        if (!forceUpdate) {
            dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {// 稍后安装
                    dialog.dismiss();
                }
            });
        }
        installDialog = dialogBuilder.create();
        installDialog.setCancelable(false);
        installDialog.show();
    }

    /**
     * 下载apk文件
     */
    public void downloadAPK() {
        // 启动新线程下载网络文件
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final URL url = new URL(apkUrl);

                    // 创建链接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();

                    File file = new File(savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last directory, so the parent of savePath must
                        // already exist.
                        file.mkdir();
                    }
                    File apkFile = new File(saveFileName);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // This is the same value as length: the Content-Length, or -1 when the server
                    // sends none. length is the divisor for the percentage below.
                    fileLength = conn.getContentLength();

                    // 写入到文件中
                    do {
                        int numread = is.read(buf);
                        // Running byte total. With a length of 2048000, after 1024000 bytes the
                        // percentage below comes to 50.
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOADING);
                        // A read that returns no bytes ends the stream. DOWNLOADED is sent only
                        // here, so a download stopped by cancelFlag never triggers the install
                        // step.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOADED);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelFlag);// 点击取消就停止下载.

                    fos.close();
                    is.close();
                } catch (Exception e) {
                    // Any failure, from a malformed URL to a write error, reaches the handler as
                    // DOWNLOAD_FAILED.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 安装apk
     */
    public void installAPK() {
        File apkfile = new File(saveFileName);
        // Returns without any message when the APK file is absent.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the context be something other than an Activity, and the read grant lets
        // the installer open the content URI. That URI's authority must match a FileProvider
        // declared in the app's manifest, or getUriForFile throws.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android 7 a file:// URI may not leave the app; the file provider hands the file on.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(builder.context, builder.context.getPackageName() + ".fileprovider", apkfile)
                : Uri.parse("file://" + apkfile.toString());
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        builder.context.startActivity(i);
    }


    /**
     * Uses integer division throughout. 512 bytes gives 512B. 1572864 bytes gives 1536 KB, then
     * 1536*100/1024 = 150, which prints as 1.50MB.
     */
    public String getPrintSize(long size) {
        if (size < 1024) {
            return String.valueOf(size) + "B";
        } else {
            size = size / 1024;
            if (size < 1024) {
                return String.valueOf(size) + "KB";
            } else if (size / 1024 < 1024) {
                // 保留两位小数
                size = size * 100 / 1024;
                return String.valueOf(size / 100) + "." + String.valueOf(size % 100) + "MB";
            } else {
                // This branch needs at least 1024 MB. The size is first cut to MB, then scaled to
                // hundredths of a GB the same way as in the MB branch.
                size = size / 1024 * 100 / 1024;
                return String.valueOf(size / 100) + "." + String.valueOf(size % 100) + "GB";
            }
        }
    }
}
