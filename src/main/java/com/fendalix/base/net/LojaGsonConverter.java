/*
 * Retrofit converter that reads the whole body into a string and throws JsonResultException for an
 * envelope whose code is not OK. Otherwise it parses the string into the requested type. Results
 * not taken from cache are passed to DataUtils.save, and I/O and JSON parse errors become
 * ConversionException.
 */
package com.fendalix.base.net;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zentaro.app.webservices.results.ErrorCode;
import com.zentaro.app.webservices.results.JsonResult;
import com.fendalix.base.db.DataUtils;
import com.fendalix.base.exceptions.JsonResultException;
import com.fendalix.base.utils.CheckUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;

/**
 * 处理服务端返回的JsonResult
 */
public class LojaGsonConverter extends GsonConverter {
    private Gson gson;
    private Application application;
    private static Type JSON_RESULT_TYPE =
            new TypeToken<JsonResult>() {
            }.getType();

    public LojaGsonConverter(final Gson gson, final Application application) {
        super(gson);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        // UTF-8 is the fallback when the body has no MIME type or the type names no charset.
        String charset = "UTF-8";
        if (body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType(), charset);
        }
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(body.in(), charset);
            String result = readString(isr);//读取流不能读两次，故先读成字符串再解析
            // Only a body starting exactly with {"code" counts as an envelope; leading whitespace
            // or another first key skips the check.
            if (CheckUtils.notEmpty(result) && result.startsWith("{\"code\"")) { //服务端返回数据时需确保 "code"在第一位，否则这里不会按JsonResult检查
                JsonResult jsonResult = gson.fromJson(result, JSON_RESULT_TYPE);
                if (jsonResult.getCode() != ErrorCode.OK.getCode()) {
                    throw new JsonResultException(jsonResult);
                }
            }

            // The same string is parsed again into the caller's type, so an envelope with an OK
            // code is still returned as that type.
            Object o = gson.fromJson(result, type);
            // Reads the ThreadLocal flag set by ForceCacheInterceptor, so it reflects that
            // response only when both run on the same thread.
            if (!NetUtils.isFromCache()) {
                DataUtils.save(o, application);
            }
            return o;
        } catch (IOException e) {
            throw new ConversionException(e);
        } catch (JsonParseException e) {
            throw new ConversionException(e);
        } finally {
            if (isr != null) {
                try {
                    // A failure to close is ignored so it cannot replace the returned value or the
                    // exception already thrown.
                    isr.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    private String readString(InputStreamReader isr) throws IOException {
        BufferedReader br = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        int len;
        // read returns -1 at end of stream, and the > 0 test ends the loop there.
        while ((len = br.read(buf)) > 0) {
            sb.append(buf, 0, len);
        }
        return sb.toString();
    }
}
