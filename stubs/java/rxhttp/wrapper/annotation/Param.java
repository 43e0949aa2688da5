// Stand-in for RxHttp 1.1.x's @Param (rxhttp.wrapper.annotation): names the RxHttp factory for a param class.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Param {
    String methodName();
}
