/*
 * Implements g_2 by asking the given d_2 for its i_2 through a(i_2.class) and wrapping it in a new
 * m_2.
 */
package vision.support;

import com.google.mlkit.vision.text.internal.m_2;

import m9.i_2;

import q7.d_2;
import q7.g_2;

public final class TextRecognizerRegistrar implements g_2 {
    @Override
    public final Object create(d_2 container) {
        return new m_2((i_2) container.a(i_2.class));
    }
}
