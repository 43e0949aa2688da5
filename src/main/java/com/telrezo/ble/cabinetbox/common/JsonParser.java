/*
 * Parses an HTTP response for RxHttp under the parser name jsonParser. It reads the body as text
 * and returns that text unchanged when the target type is String. Otherwise it maps the text onto
 * the target type with fastjson.
 */
package com.telrezo.ble.cabinetbox.common;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

@Parser(name = "jsonParser")
public class JsonParser<T> extends AbstractParser<T> {

    protected JsonParser() {
    }

    @Override
    public T onParse(Response response) throws IOException {

        String s = getResult(response);
        Type type = mType;
        if (type == String.class) {
            return (T) s;
        }
        T t = JSON.parseObject(s, type);

        // A null result from fastjson becomes a ParseException, so callers never receive null from
        // this parser.
        if (t == null) {
            throw new ParseException("data parse error");
        } else {
            return t;
        }
    }
}
