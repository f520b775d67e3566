/*
 * Adds nothing to RequestParams; it is the type HttpUtils.getWithParams accepts.
 */
package app.http;

public class GetRequestParams extends RequestParams {
}
