/*
 * Implements pj through zza, which builds a ge_2, sets its type to TYPE_THICK or TYPE_THIN from
 * the thick flag, places config in an fh and sets that fh's c() result on it, then passes it to
 * tj.a and returns the result.
 */
package vision.support;

import app.encoding.de_2;
import app.encoding.ee_2;
import app.encoding.ej;
import app.encoding.fh;
import app.encoding.ge_2;
import app.encoding.pj;
import app.encoding.tj;

public final class DetectorOptionsProvider implements pj {
    public final boolean thick;
    public final ee_2 config;
    public DetectorOptionsProvider(boolean thick, ee_2 config) {
        this.thick = thick;
        this.config = config;
    }

    @Override
    public final ej zza() {
        ge_2 geo = new ge_2();
        de_2 typ = this.thick ? de_2.TYPE_THICK : de_2.TYPE_THIN;
        ee_2 ee = this.config;
        geo.e(typ);
        fh holder = new fh();
        holder.b(ee);
        geo.g(holder.c());
        return tj.a(geo);
    }
}
