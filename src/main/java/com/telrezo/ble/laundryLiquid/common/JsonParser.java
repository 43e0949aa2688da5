/*
 * Turns an HTTP response body into an object of the requested type for the RxHttp request chain.
 * When the target type is String it returns the raw text; otherwise it parses the text as JSON
 * with fastjson.
 */
package com.telrezo.ble.laundryLiquid.common;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

@Parser(name = "jsonParser")
@SuppressWarnings("unused")
public class JsonParser<T> extends AbstractParser<T> {

    protected JsonParser() {
    }

    public JsonParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(final Response response) throws IOException {
        String str = getResult(response);
        Type type = mType;

        if (type == String.class) {
            return (T) str;
        }

        T data = JSON.parseObject(str, type);
        // A null result from fastjson becomes a ParseException, so callers never receive null from
        // this parser.
        if (data == null) {
            throw new ParseException("data parse error");
        }
        return data;
    }
}
