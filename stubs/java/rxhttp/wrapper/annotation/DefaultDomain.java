// Stand-in for RxHttp 1.1.x's @DefaultDomain (rxhttp.wrapper.annotation): marks the base URL put before relative paths.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
