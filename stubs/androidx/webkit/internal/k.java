/*
 * Stand-in for the WebView-side object that the shrinker typed under this androidx.webkit name
 * (androidx.webkit is not in the build): the delegate a proxy forwards its calls to.
 */
package androidx.webkit.internal;

public class k {
}
