package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement for PRDownloader (not served here): downloads a URL over HTTP into
 * dirPath/fileName on a worker thread; it can be paused and resumed (an HTTP Range request goes
 * on from the bytes already written) or cancelled (the partial file is deleted). The listeners
 * are called on the main thread.
 */
public class PRDownloader {
    private static final SparseArray<DownloadRequest> requests = new SparseArray<>();
    private static int nextId = 1;

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && request.status == Status.RUNNING) request.status = Status.PAUSED;
    }

    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && request.status == Status.PAUSED) request.run();
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request == null) return;
        Status before = request.status;
        request.status = Status.CANCELLED;
        if (before != Status.RUNNING) request.cancelled();
    }

    public static class Builder {
        private final String url, dirPath, fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }

    public static class DownloadRequest {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final String url;
        private final File file;
        volatile Status status = Status.QUEUED;
        private OnStartOrResumeListener onStartOrResumeListener;
        private OnPauseListener onPauseListener;
        private OnCancelListener onCancelListener;
        private OnProgressListener onProgressListener;
        private OnDownloadListener onDownloadListener;

        DownloadRequest(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            onStartOrResumeListener = listener;
            return this;
        }

        public DownloadRequest setOnPauseListener(OnPauseListener listener) {
            onPauseListener = listener;
            return this;
        }

        public DownloadRequest setOnCancelListener(OnCancelListener listener) {
            onCancelListener = listener;
            return this;
        }

        public DownloadRequest setOnProgressListener(OnProgressListener listener) {
            onProgressListener = listener;
            return this;
        }

        public int start(OnDownloadListener listener) {
            onDownloadListener = listener;
            int id;
            synchronized (PRDownloader.class) {
                // Ids come from a counter, so starting the same url, dirPath and fileName twice
                // gives two different ids; PRDownloader derives the id from those three values, so
                // they get the same one.
                id = nextId++;
                requests.put(id, this);
            }
            run();
            return id;
        }

        void run() {
            status = Status.RUNNING;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
                }
            });
            // Each run gets a thread of its own, with no queue and no limit on how many downloads
            // go at once; PRDownloader runs its requests on a shared executor.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            }, "PRDownloader").start();
        }

        private void download() {
            try {
                file.getParentFile().mkdirs();
                long written = file.exists() ? file.length() : 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (written > 0) connection.setRequestProperty("Range", "bytes=" + written + "-");
                int code = connection.getResponseCode();
                if (code >= 400) {
                    failed(new Error());
                    return;
                }
                if (code != HttpURLConnection.HTTP_PARTIAL) written = 0;
                long length = connection.getContentLength();
                final long total = length < 0 ? -1 : length + written;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream();
                     FileOutputStream out = new FileOutputStream(file, written > 0)) {
                    int read;
                    while (status == Status.RUNNING && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        final Progress progress = new Progress(written, total);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (onProgressListener != null) onProgressListener.onProgress(progress);
                            }
                        });
                    }
                }
                if (status == Status.PAUSED) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (onPauseListener != null) onPauseListener.onPause();
                        }
                    });
                } else if (status == Status.CANCELLED) {
                    cancelled();
                } else {
                    status = Status.COMPLETED;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
                        }
                    });
                }
            } catch (IOException e) {
                failed(new Error());
            }
        }

        void cancelled() {
            file.delete();
            post(new Runnable() {
                @Override
                public void run() {
                    if (onCancelListener != null) onCancelListener.onCancel();
                }
            });
        }

        private void failed(final Error error) {
            status = Status.FAILED;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onDownloadListener != null) onDownloadListener.onError(error);
                }
            });
        }

        private void post(Runnable runnable) {
            main.post(runnable);
        }
    }
}
