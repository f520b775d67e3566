// Stand-in for the video report SDK's page info: a page object and the page id set on it.
package video.report.api.page;

public class PageInfo {
    private final Object page;
    private final String pageId;

    public PageInfo(Object page, String pageId) {
        this.page = page;
        this.pageId = pageId;
    }

    public Object getPage() {
        return page;
    }

    public String getPageId() {
        return pageId;
    }
}
