// Stand-in for the Ixsafen identity-document capture SDK: what a completed flow uploaded (the
// document sides and the face), each by its upload id.
package com.ixsafen.android.sdk.capture.upload;

import com.ixsafen.android.sdk.capture.DocumentType;

public final class Captures {

    private final Document document;
    private final Face face;

    public Captures(Document document, Face face) {
        this.document = document;
        this.face = face;
    }

    public Document getDocument() {
        return document;
    }

    public Face getFace() {
        return face;
    }

    public enum Side {
        FRONT("front"),
        BACK("back");

        private final String id;

        Side(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public enum FaceVariant {
        PHOTO,
        VIDEO
    }

    public static final class Document {
        private final DocumentSide front;
        private final DocumentSide back;

        public Document(DocumentSide front, DocumentSide back) {
            this.front = front;
            this.back = back;
        }

        public DocumentSide getFront() {
            return front;
        }

        public DocumentSide getBack() {
            return back;
        }
    }

    /** One uploaded side of a document, by its upload id. */
    public static final class DocumentSide {
        private final String id;
        private final DocumentType type;
        private final Side side;

        public DocumentSide(String id, DocumentType type, Side side) {
            this.id = id;
            this.type = type;
            this.side = side;
        }

        public String getId() {
            return id;
        }

        public DocumentType getType() {
            return type;
        }

        public Side getSide() {
            return side;
        }
    }

    /** The uploaded face capture, by its upload id. */
    public static final class Face {
        private final String id;
        private final FaceVariant variant;

        public Face(String id, FaceVariant variant) {
            this.id = id;
            this.variant = variant;
        }

        public String getId() {
            return id;
        }

        public FaceVariant getVariant() {
            return variant;
        }
    }
}
