package app.sdk.feedback.faq;

/**
 * The "faqInterface" object the feedback web pages see; the app exposes no calls to them.
 */
public class FaqInterface {
}
