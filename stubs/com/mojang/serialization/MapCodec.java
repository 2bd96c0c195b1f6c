// Stand-in for Mojang's MapCodec: keeps only its factory.
package com.mojang.serialization;

import java.util.function.*;

public record MapCodec<A>(Function<?, A> factory) {
}
