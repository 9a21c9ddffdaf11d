package unnamed;

/**
 * One processing step over a pair of byte blocks; the implementations keep their state elsewhere.
 */
public interface BlockProcessor {
	void process(byte[] input, byte[] output);
}
