/*
 * Wraps a file, or any other value as UTF-8 plain text, in an OkHttp RequestBody that reports
 * written bytes to a FileUploadObserver. The length is registered with the observer when the body
 * is built, and writeTo sends the wrapped body through a counting sink, so progress covers this
 * part together with any others that share the observer.
 */
package com.dratato.stampbusiness.http.call;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 把文件或字符串包装成 RequestBody，写出时向 FileUploadObserver 报告进度
 */
public class UploadFileRequestBody<T> extends RequestBody {

    private final RequestBody mRequestBody;
    private final FileUploadObserver<?> fileUploadObserver;

    public UploadFileRequestBody(T data, FileUploadObserver<?> fileUploadObserver) {
        if (data instanceof File) {
            File file = (File) data;
            // The content type is guessed from the file name's extension, falling back to
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            mRequestBody = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        } else {
            // Non-file data is sent as its String.valueOf text.
            mRequestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), String.valueOf(data));
        }
        this.fileUploadObserver = fileUploadObserver;
        try {
            // Registered once here, so the length joins the observer's total as soon as the body
            // is built.
            fileUploadObserver.addContentLength(mRequestBody.contentLength());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The wrapped body writes into a buffer over the counting sink, so bytes are counted as
        // buffered chunks are passed down.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        mRequestBody.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes through CountingSink, so they are sent and
        // counted before writeTo returns.
        bufferedSink.flush();
    }

    private final class CountingSink extends ForwardingSink {

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted after the delegate accepts the bytes, so a write that throws is not counted.
            fileUploadObserver.onBytesWritten(byteCount);
        }
    }
}
