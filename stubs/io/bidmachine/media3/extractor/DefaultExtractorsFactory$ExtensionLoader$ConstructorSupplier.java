/* Stand-in for BidMachine's bundled media3 (io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, under its flattened name); not served here. Supplies the constructor of an optional extension extractor, or null when the extension is absent. */
package io.bidmachine.media3.extractor;

import java.lang.reflect.Constructor;

public interface DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier {
    Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException;
}
