// Stand-in for RxHttp 1.1.x's @Parser (rxhttp.wrapper.annotation): names the RxHttp as<Name> method for a parser class.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();
}
