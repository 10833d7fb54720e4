// Stand-in for DataFixerUpper's Codec (a type only: the stand-in saves nothing).
package com.mojang.serialization;

public interface Codec<A> {
}
