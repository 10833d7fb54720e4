// Stand-in for DataFixerUpper's MapCodec (a type only: the stand-in saves nothing).
package com.mojang.serialization;

public interface MapCodec<A> {
}
