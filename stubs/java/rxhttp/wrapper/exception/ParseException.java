// Stand-in for RxHttp 1.1.x's ParseException (rxhttp.wrapper.exception): a response body that could not be parsed.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    public ParseException(String message) {
        super(message);
    }
}
