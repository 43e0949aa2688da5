// Stand-in for RxHttp 1.1.x's AbstractParser (rxhttp.wrapper.parse): a Parser that knows the type it parses into.
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AbstractParser<T> implements Parser<T> {
    protected Type mType;

    /** For anonymous subclasses: the type argument given to the superclass. */
    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public AbstractParser(Type type) {
        mType = type;
    }
}
