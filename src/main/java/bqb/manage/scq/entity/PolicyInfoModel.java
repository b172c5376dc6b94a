/*
 * Plain fields filled from the parsed answer: a numeric code and, inside obj, a pageUrl string.
 * There are no setters.
 */
package bqb.manage.scq.entity;

/** The API's answer to getPolicyInfo. */
public class PolicyInfoModel {
    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
