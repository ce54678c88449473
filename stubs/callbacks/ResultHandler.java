// Stand-in for the Chartboost SDK (not served here), written from this app's calls: only SDK branches
// of merged task classes reach it, and no SDK object ever exists here, so each call does nothing.
// (This one is the SDK's result callback type under a renamed package; h1_2.a takes it.)
package callbacks;

public interface ResultHandler {
}
