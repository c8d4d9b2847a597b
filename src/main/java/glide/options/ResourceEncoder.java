/*
 * A FileEncoder that also reports an int encode strategy for given Options.
 */
package glide.options;

public interface ResourceEncoder extends FileEncoder {
    int getEncodeStrategy(Options options);
}
