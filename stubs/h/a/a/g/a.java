// Stand-in for RxJava's minified Observer (d = onNext).
package h.a.a.g;

public interface a<T> {
    void d(T t);

    void onComplete();

    void onError(Throwable e);
}
