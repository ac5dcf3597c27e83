// Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy: how a source treats load errors (none occur).
package i3;

public final class y_2 {
}
