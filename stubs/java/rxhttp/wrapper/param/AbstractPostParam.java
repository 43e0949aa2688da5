// Stand-in for RxHttp 1.1.x's AbstractPostParam (rxhttp.wrapper.param): a POST whose body the subclass builds.
package rxhttp.wrapper.param;

public abstract class AbstractPostParam extends AbstractParam {
    public AbstractPostParam(String url) {
        super(url, "POST");
    }
}
