package app.core;

import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.AspectRatioMeasure;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import lombok.SneakyThrows;
import streams.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CoreUtil {

    private static CoreUtil instance;
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};

    public static void appendCodePoint(StringBuffer sb, int codePoint) {
        if (codePoint < 0 || codePoint > Character.MAX_CODE_POINT) {
            throw new IllegalArgumentException("Illegal codepoint: " + Integer.toHexString(codePoint));
        }
        if (codePoint >= Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            sb.append(highSurrogate(codePoint));
            sb.append(lowSurrogate(codePoint));
        } else {
            sb.append((char) codePoint);
        }
    }

    private static FetchResult fetch(String url, boolean compressed, byte[] postData) throws IOException {
        if (url != null && url.startsWith("//")) {
            url = "https:".concat(url);
        }
        int redirects = 0;
        int responseCode = 0;
        byte[] bytes = null;
        // The HTTP stack follows same-protocol redirects itself, relative ones included; this loop
        // takes only the 301/302 it leaves to the caller, such as http to https with an absolute
        // Location, in at most five requests.
        while (redirects < 5) {
            HttpURLConnection httpUrlConnection = (HttpURLConnection)new URL(url).openConnection();
            InputStream inputStream = null;
            String location = null;
            try {
                try {
                    httpUrlConnection.setConnectTimeout(30000);
                    httpUrlConnection.setReadTimeout(30000);
                    httpUrlConnection.setInstanceFollowRedirects(true);
                    httpUrlConnection.setRequestProperty("User-Agent", ServiceRegistry.getUserAgentProvider().getUserAgent());
                    if (postData != null) {
                        byte[] postBuffer;
                        if (compressed) {
                            httpUrlConnection.setRequestProperty("Accept-Encoding", "identity");
                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            OutputStream gzipStream = new GZIPOutputStream(byteStream, 8192);
                            gzipStream.write(postData);
                            gzipStream.close();
                            postBuffer = byteStream.toByteArray();
                        } else {
                            postBuffer = postData;
                        }
                        httpUrlConnection.setRequestMethod("POST");
                        httpUrlConnection.setUseCaches(false);
                        httpUrlConnection.setDoOutput(true);
                        httpUrlConnection.setFixedLengthStreamingMode(postBuffer.length);
                        httpUrlConnection.setRequestProperty("Content-Length", Integer.toString(postBuffer.length));
                        httpUrlConnection.setRequestProperty("Content-Type", "application/octet-stream");
                        OutputStream outputStream = httpUrlConnection.getOutputStream();
                        outputStream.write(postBuffer);
                        outputStream.close();
                    } else {
                        httpUrlConnection.setRequestMethod("GET");
                    }
                    responseCode = httpUrlConnection.getResponseCode();
                    if (responseCode == 200) {
                        inputStream = httpUrlConnection.getInputStream();
                        FilterInputStream bodyStream = compressed ? new GZIPInputStream(inputStream, 8192)
                                : new BufferedInputStream(inputStream, 8192);
                        inputStream = bodyStream;
                        bytes = bodyStream.readAllBytes();
                    } else if (responseCode == 302 || responseCode == 301) {
                        location = httpUrlConnection.getHeaderField("Location");
                    }
                } catch (IllegalStateException e) {
                    if (e.getMessage() != null && e.getMessage().contains("cache is closed")) {
                        throw new IOException("Temporary Android 'cache is closed' problem");
                    }
                    throw e;
                } catch (SecurityException e) {
                    throw new IOException(e);
                }
            } catch (Throwable e) {
                Utils.closeQuietly(inputStream);
                httpUrlConnection.disconnect();
                throw e;
            }
            if (responseCode == 302 || responseCode == 301) {
                redirects++;
                httpUrlConnection.disconnect();
                url = location;
                continue;
            }
            if (responseCode == 200) {
                Utils.closeQuietly(inputStream);
            }
            httpUrlConnection.disconnect();
            break;
        }
        return new FetchResult(responseCode, bytes);
    }

    @SneakyThrows
    public static FetchResult fetchUrl(String url) {
        return fetch(url, false, null);
    }

    @SneakyThrows
    public static FetchResult postUrl(String url, byte[] data) {
        return fetch(url, true, data);
    }

    public static synchronized CoreUtil getInstance() {
        if (instance == null) {
            instance = new CoreUtil();
        }
        return instance;
    }

    public static int charCount(int cp) {
        if (cp >= Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            return 2;
        }
        return 1;
    }

    public static char highSurrogate(int cp) {
        return (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) ? '\u0000'
                : (char)((cp >>> 10) + (Character.MIN_HIGH_SURROGATE - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10)));
    }

    public static char lowSurrogate(int cp) {
        return (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) ? (char)cp : (char)((cp & 1023) + Character.MIN_LOW_SURROGATE);
    }

    public static boolean isHighSurrogate(char ch) {
        return (ch & -1024) == Character.MIN_HIGH_SURROGATE;
    }

    public static boolean isSurrogate(char ch) {
        return (ch & -2048) == Character.MIN_SURROGATE;
    }

    public static boolean isLowSurrogate(char ch) {
        return (ch & -1024) == Character.MIN_LOW_SURROGATE;
    }

    public static int codePointAt(int index, String str) {
        char ch = str.charAt(index);
        if (ch < '\ud800') {
            return ch;
        }
        if (ch <= '\udfff') {
            if (ch <= '\udbff') {
                int nextIndex = index + 1;
                if (str.length() != nextIndex) {
                    char low = str.charAt(nextIndex);
                    if (low >= '\udc00' && low <= '\udfff') {
                        return Character.toCodePoint(ch, low);
                    }
                }
                return ch;
            }

            int previousIndex = index - 1;
            if (previousIndex >= 0) {
                char high = str.charAt(previousIndex);
                if (high >= '\ud800' && high <= '\udbff') {
                    return Character.toCodePoint(high, ch);
                }
            }
        }
        return ch;
    }

    public static int codePointAtIndex(int start, int end, int index, char[] charArray) {
        int position = start + index;
        if (position < start || position >= end) {
            throw new ArrayIndexOutOfBoundsException(position);
        }
        char ch = charArray[position];
        if (isSurrogate(ch)) {
            if (ch <= '\udbff') {
                position++;
                if (position >= end) {
                    return ch;
                }

                char low = charArray[position];
                if (isLowSurrogate(low)) {
                    return Character.toCodePoint(ch, low);
                }
            } else if (position != start) {
                position--;
                char high = charArray[position];
                if (isHighSurrogate(high)) {
                    return Character.toCodePoint(high, ch);
                }
            }
        }
        return ch;
    }

    public static String codePointToString(int codePoint) {

        if (codePoint < 0 || codePoint > Character.MAX_CODE_POINT) {
            throw new IllegalArgumentException("Illegal codepoint");
        }
        if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            return String.valueOf((char) codePoint);
        }
        return "" + highSurrogate(codePoint) + lowSurrogate(codePoint);
    }

    public static Element getElementForKey(Element element, Key key) {
        Intrinsics.checkNotNull(key, "key");
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    public static final int exifRotation(int exifOrientation) {
        if (exifOrientation != ExifInterface.ORIENTATION_UNDEFINED && exifOrientation != ExifInterface.ORIENTATION_NORMAL) {
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        }
        return 0;
    }

    public static CoroutineContext minusKey(Element element, Key key) {
        Intrinsics.checkNotNull(key, "key");
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static void adjustMeasureSpec(AspectRatioMeasure.Spec spec, float aspectRatio, ViewGroup.LayoutParams layoutParams, int horizontalPadding, int verticalPadding) {
        if (!(aspectRatio <= 0.0F) && layoutParams != null) {
            float desiredWidth;
            float desiredHeight;
            int h = layoutParams.height;
            if (h == 0 || h == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // The height follows the width through the aspect ratio.
                desiredHeight = (View.MeasureSpec.getSize(spec.width) - horizontalPadding) / aspectRatio + verticalPadding;
                spec.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) desiredHeight, spec.height), View.MeasureSpec.EXACTLY);
            } else {
                int w = layoutParams.width;
                if (w == 0 || w == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // The width follows the height through the aspect ratio.
                    desiredWidth = (View.MeasureSpec.getSize(spec.height) - verticalPadding) * aspectRatio + horizontalPadding;
                    spec.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) desiredWidth, spec.width), View.MeasureSpec.EXACTLY);
                }
            }
        }
    }
}
