// Stand-in for an SDK type under the renamed package engine (its library is not identified and not
// served here), written from its one call in the SDK branch of a merged task class.
package engine;

public interface Processor {
    void process(boolean value);
}
