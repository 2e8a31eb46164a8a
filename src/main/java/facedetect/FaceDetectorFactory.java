/*
 * Singleton component factory whose create fetches the MlContext from the container and passes it
 * to a new d_2.
 */
package facedetect;

import components.ComponentContainer;
import components.ComponentFactory;

import mlcore.MlContext;

public final class FaceDetectorFactory implements ComponentFactory {
    public static final FaceDetectorFactory INSTANCE = new FaceDetectorFactory();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private FaceDetectorFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new com.google.mlkit.vision.face.internal.d_2((MlContext) componentContainer.get(MlContext.class));
    }
}
