/*
 * Creates an adapter for a configuration; creation may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
   AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException;
}
