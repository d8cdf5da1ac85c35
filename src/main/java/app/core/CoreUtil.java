package app.core;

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

    public static void appendCodePoint(StringBuffer sb, int i) {
        if (i < 0 || i > 1114111) {
            throw new IllegalArgumentException("Illegal codepoint: " + Integer.toHexString(i));
        }
        if (i >= 65536) {
            char high = CoreUtil.highSurrogate(i);
            sb.append(high);
            char low = CoreUtil.lowSurrogate(i);
            sb.append(low);
        } else {
            char c = (char)i;
            sb.append(c);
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
                    httpUrlConnection.setRequestProperty("User-Agent", (String)((UserAgentProvider)ServiceRegistry.getService()).getUserAgent());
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
        FetchResult fetchResult = fetch(url, false, null);
        return fetchResult;
    }

    @SneakyThrows
    public static FetchResult postUrl(String url, byte[] data) {
        FetchResult fetchResult = fetch(url, true, data);
        return fetchResult;
    }

    public static synchronized CoreUtil getInstance() {
        if (instance == null) {
            instance = new CoreUtil();
        }
        return instance;
    }

    public static int charCount(int cp) {
        if (cp >= 65536) {
            return 2;
        }
        return 1;
    }

    public static char highSurrogate(int cp) {
        int sup_minuend = 65536;
        char b = (cp < sup_minuend) ? '\u0000' : (char)((cp >>> 10) + (55296 - (sup_minuend >>> 10)));
        return b;
    }

    public static char lowSurrogate(int cp) {
        int sup_minuend = 65536;
        char b = (cp < sup_minuend) ? (char)cp : (char)((cp & 1023) + 56320);
        return b;
    }

    public static boolean isHighSurrogate(char ch) {
        int high = ch;
        return (high & -1024) == 55296;
    }

    public static boolean isSurrogate(char ch) {
        int high = ch;
        return (high & -2048) == 55296;
    }

    public static boolean isLowSurrogate(char ch) {
        int high = 56320;
        int i = ch;
        return (i & -1024) == high;
    }

    public static int codePointAt(int index, String str) {
        char chall = str.charAt(index);
        if (chall < '\ud800') {
            return chall;
        }
        if (chall <= '\udfff') {
            if (chall <= '\udbff') {
                int up1 = index + 1;
                if (str.length() != up1) {
                    char chall2 = str.charAt(up1);
                    if (chall2 >= '\udc00' && chall2 <= '\udfff') {
                        return Character.toCodePoint((char) chall, chall2);
                    }
                }
                return chall;
            }

            int down1 = index - 1;
            if (down1 >= 0) {
                char chall2 = str.charAt(down1);
                if (chall2 >= '\ud800' && chall2 <= '\udbff') {
                    return Character.toCodePoint(chall2, (char) chall);
                }
            }
        }
        return chall;
    }

    public static int codePointAtIndex(int start, int end, int index, char[] charArray) {
        int up = start + index;
        if (up < start || up >= end) {
            throw new ArrayIndexOutOfBoundsException(up);
        }
        char chall = charArray[up];
        if (isSurrogate(chall)) {
            if (chall <= '\udbff') {
                up++;
                if (up >= end) {
                    return chall;
                }

                char chall2 = charArray[up];
                if (isLowSurrogate(chall2)) {
                    return Character.toCodePoint(chall, chall2);
                }
            } else if (up != start) {
                up--;
                char chall2 = charArray[up];
                if (isHighSurrogate(chall2)) {
                    return Character.toCodePoint(chall2, chall);
                }
            }
        }
        return chall;
    }

    public static String codePointToString(int i) {

        if (i < 0 || i > 1114111) {
            throw new IllegalArgumentException("Illegal codepoint");
        }
        if (i < 65536) {
            char c = (char) i;
            return String.valueOf(c);
        }
        char high = highSurrogate(i);
        String t = "" + high;
        char low = lowSurrogate(i);
        return t + low;
    }

    public static Element getElementForKey(Element element, Key key) {
        Intrinsics.checkNotNull(key, "key");
        return !Intrinsics.areEqual(element.getKey(), key) ? null : element;
    }

    public static final int exifRotation(int exifOrientation) {
        if (exifOrientation != 0 && exifOrientation != 1) {
            if (exifOrientation == 3) {
                return 180;
            }
            if (exifOrientation == 6) {
                return 90;
            }
            if (exifOrientation == 8) {
                return 270;
            }
        }
        return 0;
    }

    public static CoroutineContext minusKey(Element element, Key key) {
        Intrinsics.checkNotNull(key, "key");
        CoroutineContext nothing = Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
        return nothing;
    }

    public static void adjustMeasureSpec(AspectRatioMeasure.Spec outerMeasureSpec, float aspectRatio, ViewGroup.LayoutParams layoutParams, int horizontalPadding, int verticalPadding) {
        if (!(aspectRatio <= 0.0F) && layoutParams != null) {
            float desiredWidth;
            float desiredHeight;
            int h = layoutParams.height;
            if (h == 0 || h == -2) {
                // The height follows the width through the aspect ratio.
                desiredHeight = (View.MeasureSpec.getSize(outerMeasureSpec.width) - horizontalPadding) / aspectRatio + verticalPadding;
                outerMeasureSpec.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) desiredHeight, outerMeasureSpec.height), 1073741824);
            } else {
                int w = layoutParams.width;
                if (w == 0 || w == -2) {
                    // The width follows the height through the aspect ratio.
                    desiredWidth = (View.MeasureSpec.getSize(outerMeasureSpec.height) - verticalPadding) * aspectRatio + horizontalPadding;
                    outerMeasureSpec.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize((int) desiredWidth, outerMeasureSpec.width), 1073741824);
                }
            }
        }
    }
}
