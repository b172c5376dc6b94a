// Stand-in for RxHttp's form POST builder (minified, not served).
package l.f.i;

import com.rxjava.rxlife.f_2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class r extends p {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    r(String url) {
        this.url = url;
    }

    public r d(String key, Object value) {
        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(url, form.toString(), type);
    }
}
