/*
 * Links each message type to its encoder by making 200 registerEncoder calls on a registry that
 * the caller supplies. Callers reach it only through the shared INSTANCE and pass the registry to
 * fill into configure. Each call pairs a message class literal, used as the key, with the static
 * INSTANCE of the matching encoder class. The calls run top to bottom in the listed order. The
 * class keeps no state of its own, so every configure call makes the same registrations; what a
 * registry does with them, including call order or a repeated key, is left to EncoderRegistry.
 */
package app.encoding;

import encoders.EncoderConfigurator;
import encoders.EncoderRegistry;

/**
 * The class is final and its constructor private, so INSTANCE is the only EncoderConfig that can
 * exist. Since it declares no instance fields, sharing that one object across several registries
 * carries no per-instance state from one configure call to the next.
 */
public final class EncoderConfig implements EncoderConfigurator {
    /**
     * Being static, this is created when EncoderConfig is initialized, before any caller can read
     * it. It is typed as the EncoderConfigurator interface, so callers depend only on configure
     * and never on this concrete class.
     */
    public static final EncoderConfigurator INSTANCE = new EncoderConfig();

    /**
     * Private, so no code outside this class can create a second configurator; the INSTANCE field
     * is the only place that calls it.
     */
    private EncoderConfig() {
    }

    /**
     * Makes 200 registrations, one per line, each pairing a message class literal with that type's
     * encoder singleton; no class literal appears twice in the list. A null registry throws
     * NullPointerException on the first call, before anything is registered. If any call throws,
     * the lines after it are skipped and the registry keeps whatever the earlier calls left in it.
     * Reading each encoder's INSTANCE initializes the class that declares that field if it is not
     * yet initialized, and a failing static initializer surfaces as ExceptionInInitializerError on
     * that line.
     */
    @Override // encoders.EncoderConfigurator
    public final void configure(EncoderRegistry registry) {
        // First of the registrations. For example, this line passes the key OakMessage.class
        // together with the object held in OakEncoder.INSTANCE. A new message type gets an encoder
        // from this configurator only after a line like this, pairing its class with its encoder's
        // INSTANCE, is added to the list.
        registry.registerEncoder(OakMessage.class, OakEncoder.INSTANCE);
        registry.registerEncoder(PineMessage.class, PineEncoder.INSTANCE);
        registry.registerEncoder(BirchMessage.class, BirchEncoder.INSTANCE);
        registry.registerEncoder(CedarMessage.class, CedarEncoder.INSTANCE);
        registry.registerEncoder(MapleMessage.class, MapleEncoder.INSTANCE);
        registry.registerEncoder(AcaciaMessage.class, AcaciaEncoder.INSTANCE);
        registry.registerEncoder(BaobabMessage.class, BaobabEncoder.INSTANCE);
        registry.registerEncoder(AlderMessage.class, AlderEncoder.INSTANCE);
        registry.registerEncoder(AshMessage.class, AshEncoder.INSTANCE);
        registry.registerEncoder(BeechMessage.class, BeechEncoder.INSTANCE);
        registry.registerEncoder(ElmMessage.class, ElmEncoder.INSTANCE);
        registry.registerEncoder(FirMessage.class, FirEncoder.INSTANCE);
        registry.registerEncoder(HornbeamMessage.class, HornbeamEncoder.INSTANCE);
        registry.registerEncoder(SassafrasMessage.class, SassafrasEncoder.INSTANCE);
        registry.registerEncoder(JuniperMessage.class, JuniperEncoder.INSTANCE);
        registry.registerEncoder(LarchMessage.class, LarchEncoder.INSTANCE);
        registry.registerEncoder(LindenMessage.class, LindenEncoder.INSTANCE);
        registry.registerEncoder(PoplarMessage.class, PoplarEncoder.INSTANCE);
        registry.registerEncoder(TamarackMessage.class, TamarackEncoder.INSTANCE);
        registry.registerEncoder(SpruceMessage.class, SpruceEncoder.INSTANCE);
        registry.registerEncoder(SycamoreMessage.class, SycamoreEncoder.INSTANCE);
        // YewMessage is one of the abstract classes in this package that have no members. A class
        // literal needs no subclass or instance, and evaluating YewMessage.class does not
        // initialize YewMessage.
        registry.registerEncoder(YewMessage.class, YewEncoder.INSTANCE);
        registry.registerEncoder(CypressMessage.class, CypressEncoder.INSTANCE);
        registry.registerEncoder(HemlockMessage.class, HemlockEncoder.INSTANCE);
        registry.registerEncoder(HickoryMessage.class, HickoryEncoder.INSTANCE);
        registry.registerEncoder(MagnoliaMessage.class, MagnoliaEncoder.INSTANCE);
        registry.registerEncoder(MulberryMessage.class, MulberryEncoder.INSTANCE);
        registry.registerEncoder(ChestnutMessage.class, ChestnutEncoder.INSTANCE);
        registry.registerEncoder(PalmMessage.class, PalmEncoder.INSTANCE);
        registry.registerEncoder(RedwoodMessage.class, RedwoodEncoder.INSTANCE);
        // Registrations 31 through 60 run from here to the Curlew line. From this method's side, a
        // line's position affects only the order in which the registry receives the calls.
        registry.registerEncoder(FalconMessage.class, FalconEncoder.INSTANCE);
        registry.registerEncoder(HawkMessage.class, HawkEncoder.INSTANCE);
        registry.registerEncoder(EagleMessage.class, EagleEncoder.INSTANCE);
        registry.registerEncoder(OwlMessage.class, OwlEncoder.INSTANCE);
        registry.registerEncoder(RavenMessage.class, RavenEncoder.INSTANCE);
        registry.registerEncoder(BuntingMessage.class, BuntingEncoder.INSTANCE);
        // SparrowMessage is declared in this package as an abstract class with no members.
        // Whatever concrete subclasses it may have, this line passes only the abstract class
        // itself as the key.
        registry.registerEncoder(SparrowMessage.class, SparrowEncoder.INSTANCE);
        registry.registerEncoder(SwallowMessage.class, SwallowEncoder.INSTANCE);
        registry.registerEncoder(HeronMessage.class, HeronEncoder.INSTANCE);
        registry.registerEncoder(CraneMessage.class, CraneEncoder.INSTANCE);
        registry.registerEncoder(FinchMessage.class, FinchEncoder.INSTANCE);
        registry.registerEncoder(WrenMessage.class, WrenEncoder.INSTANCE);
        registry.registerEncoder(LarkMessage.class, LarkEncoder.INSTANCE);
        registry.registerEncoder(MagpieMessage.class, MagpieEncoder.INSTANCE);
        registry.registerEncoder(GrebeMessage.class, GrebeEncoder.INSTANCE);
        registry.registerEncoder(KestrelMessage.class, KestrelEncoder.INSTANCE);
        registry.registerEncoder(OspreyMessage.class, OspreyEncoder.INSTANCE);
        registry.registerEncoder(PelicanMessage.class, PelicanEncoder.INSTANCE);
        registry.registerEncoder(PuffinMessage.class, PuffinEncoder.INSTANCE);
        registry.registerEncoder(StarlingMessage.class, StarlingEncoder.INSTANCE);
        registry.registerEncoder(ThrushMessage.class, ThrushEncoder.INSTANCE);
        registry.registerEncoder(WarblerMessage.class, WarblerEncoder.INSTANCE);
        registry.registerEncoder(PloverMessage.class, PloverEncoder.INSTANCE);
        registry.registerEncoder(EgretMessage.class, EgretEncoder.INSTANCE);
        registry.registerEncoder(IbisMessage.class, IbisEncoder.INSTANCE);
        registry.registerEncoder(KiteMessage.class, KiteEncoder.INSTANCE);
        registry.registerEncoder(CondorMessage.class, CondorEncoder.INSTANCE);
        registry.registerEncoder(GannetMessage.class, GannetEncoder.INSTANCE);
        registry.registerEncoder(TernMessage.class, TernEncoder.INSTANCE);
        registry.registerEncoder(CurlewMessage.class, CurlewEncoder.INSTANCE);
        // Registrations 61 through 90. Each line stands on its own, so reordering them changes the
        // call order but not which pairs are passed to the registry.
        registry.registerEncoder(MalachiteMessage.class, MalachiteEncoder.INSTANCE);
        registry.registerEncoder(DolomiteMessage.class, DolomiteEncoder.INSTANCE);
        registry.registerEncoder(BasaltMessage.class, BasaltEncoder.INSTANCE);
        registry.registerEncoder(BauxiteMessage.class, BauxiteEncoder.INSTANCE);
        registry.registerEncoder(CalciteMessage.class, CalciteEncoder.INSTANCE);
        registry.registerEncoder(CoralMessage.class, CoralEncoder.INSTANCE);
        registry.registerEncoder(FlintMessage.class, FlintEncoder.INSTANCE);
        registry.registerEncoder(GarnetMessage.class, GarnetEncoder.INSTANCE);
        registry.registerEncoder(GraniteMessage.class, GraniteEncoder.INSTANCE);
        registry.registerEncoder(PyriteMessage.class, PyriteEncoder.INSTANCE);
        registry.registerEncoder(ChertMessage.class, ChertEncoder.INSTANCE);
        registry.registerEncoder(MarbleMessage.class, MarbleEncoder.INSTANCE);
        registry.registerEncoder(MicaMessage.class, MicaEncoder.INSTANCE);
        registry.registerEncoder(ObsidianMessage.class, ObsidianEncoder.INSTANCE);
        registry.registerEncoder(OnyxMessage.class, OnyxEncoder.INSTANCE);
        registry.registerEncoder(SpinelMessage.class, SpinelEncoder.INSTANCE);
        registry.registerEncoder(GalenaMessage.class, GalenaEncoder.INSTANCE);
        registry.registerEncoder(QuartzMessage.class, QuartzEncoder.INSTANCE);
        registry.registerEncoder(HematiteMessage.class, HematiteEncoder.INSTANCE);
        registry.registerEncoder(SapphireMessage.class, SapphireEncoder.INSTANCE);
        registry.registerEncoder(ShaleMessage.class, ShaleEncoder.INSTANCE);
        registry.registerEncoder(SlateMessage.class, SlateEncoder.INSTANCE);
        registry.registerEncoder(TopazMessage.class, TopazEncoder.INSTANCE);
        registry.registerEncoder(ZirconMessage.class, ZirconEncoder.INSTANCE);
        registry.registerEncoder(EmeraldMessage.class, EmeraldEncoder.INSTANCE);
        registry.registerEncoder(FeldsparMessage.class, FeldsparEncoder.INSTANCE);
        registry.registerEncoder(GypsumMessage.class, GypsumEncoder.INSTANCE);
        registry.registerEncoder(PumiceMessage.class, PumiceEncoder.INSTANCE);
        registry.registerEncoder(CobaltMessage.class, CobaltEncoder.INSTANCE);
        registry.registerEncoder(CopperMessage.class, CopperEncoder.INSTANCE);
        // Registrations 91 through 120. Removing one of these lines drops only that message type's
        // pairing from this method and leaves every other line unaffected.
        registry.registerEncoder(AsterMessage.class, AsterEncoder.INSTANCE);
        registry.registerEncoder(AzaleaMessage.class, AzaleaEncoder.INSTANCE);
        registry.registerEncoder(CloverMessage.class, CloverEncoder.INSTANCE);
        registry.registerEncoder(HyacinthMessage.class, HyacinthEncoder.INSTANCE);
        registry.registerEncoder(DahliaMessage.class, DahliaEncoder.INSTANCE);
        registry.registerEncoder(FernMessage.class, FernEncoder.INSTANCE);
        registry.registerEncoder(BegoniaMessage.class, BegoniaEncoder.INSTANCE);
        registry.registerEncoder(LilacMessage.class, LilacEncoder.INSTANCE);
        registry.registerEncoder(CamelliaMessage.class, CamelliaEncoder.INSTANCE);
        registry.registerEncoder(LotusMessage.class, LotusEncoder.INSTANCE);
        registry.registerEncoder(OrchidMessage.class, OrchidEncoder.INSTANCE);
        registry.registerEncoder(PeonyMessage.class, PeonyEncoder.INSTANCE);
        registry.registerEncoder(PoppyMessage.class, PoppyEncoder.INSTANCE);
        registry.registerEncoder(GardeniaMessage.class, GardeniaEncoder.INSTANCE);
        registry.registerEncoder(FennelMessage.class, FennelEncoder.INSTANCE);
        registry.registerEncoder(ThistleMessage.class, ThistleEncoder.INSTANCE);
        registry.registerEncoder(TulipMessage.class, TulipEncoder.INSTANCE);
        registry.registerEncoder(VerbenaMessage.class, VerbenaEncoder.INSTANCE);
        registry.registerEncoder(ZinniaMessage.class, ZinniaEncoder.INSTANCE);
        registry.registerEncoder(MallowMessage.class, MallowEncoder.INSTANCE);
        registry.registerEncoder(SedumMessage.class, SedumEncoder.INSTANCE);
        registry.registerEncoder(LavenderMessage.class, LavenderEncoder.INSTANCE);
        registry.registerEncoder(MarigoldMessage.class, MarigoldEncoder.INSTANCE);
        registry.registerEncoder(PrimroseMessage.class, PrimroseEncoder.INSTANCE);
        registry.registerEncoder(SorrelMessage.class, SorrelEncoder.INSTANCE);
        registry.registerEncoder(TansyMessage.class, TansyEncoder.INSTANCE);
        registry.registerEncoder(YarrowMessage.class, YarrowEncoder.INSTANCE);
        registry.registerEncoder(BluebellMessage.class, BluebellEncoder.INSTANCE);
        registry.registerEncoder(FoxgloveMessage.class, FoxgloveEncoder.INSTANCE);
        registry.registerEncoder(CrocusMessage.class, CrocusEncoder.INSTANCE);
        // Registrations 121 through 150. On every line of the list, the key's XMessage name
        // matches the XEncoder name beside it, so a mismatched pair stands out when editing.
        registry.registerEncoder(CanyonMessage.class, CanyonEncoder.INSTANCE);
        registry.registerEncoder(BayouMessage.class, BayouEncoder.INSTANCE);
        registry.registerEncoder(DuneMessage.class, DuneEncoder.INSTANCE);
        registry.registerEncoder(FjordMessage.class, FjordEncoder.INSTANCE);
        registry.registerEncoder(GlacierMessage.class, GlacierEncoder.INSTANCE);
        registry.registerEncoder(HarborMessage.class, HarborEncoder.INSTANCE);
        registry.registerEncoder(LagoonMessage.class, LagoonEncoder.INSTANCE);
        registry.registerEncoder(MesaMessage.class, MesaEncoder.INSTANCE);
        registry.registerEncoder(PlateauMessage.class, PlateauEncoder.INSTANCE);
        registry.registerEncoder(RavineMessage.class, RavineEncoder.INSTANCE);
        registry.registerEncoder(ReefMessage.class, ReefEncoder.INSTANCE);
        registry.registerEncoder(RidgeMessage.class, RidgeEncoder.INSTANCE);
        registry.registerEncoder(SummitMessage.class, SummitEncoder.INSTANCE);
        registry.registerEncoder(TundraMessage.class, TundraEncoder.INSTANCE);
        registry.registerEncoder(ValleyMessage.class, ValleyEncoder.INSTANCE);
        registry.registerEncoder(BasinMessage.class, BasinEncoder.INSTANCE);
        registry.registerEncoder(ButteMessage.class, ButteEncoder.INSTANCE);
        // CoveMessage is one of the abstract classes in this package; this line is registration
        // 138 of 200.
        registry.registerEncoder(CoveMessage.class, CoveEncoder.INSTANCE);
        registry.registerEncoder(CraterMessage.class, CraterEncoder.INSTANCE);
        registry.registerEncoder(EstuaryMessage.class, EstuaryEncoder.INSTANCE);
        registry.registerEncoder(GeyserMessage.class, GeyserEncoder.INSTANCE);
        registry.registerEncoder(GrottoMessage.class, GrottoEncoder.INSTANCE);
        registry.registerEncoder(MarshMessage.class, MarshEncoder.INSTANCE);
        registry.registerEncoder(MeadowMessage.class, MeadowEncoder.INSTANCE);
        registry.registerEncoder(PrairieMessage.class, PrairieEncoder.INSTANCE);
        registry.registerEncoder(SavannaMessage.class, SavannaEncoder.INSTANCE);
        registry.registerEncoder(SteppeMessage.class, SteppeEncoder.INSTANCE);
        registry.registerEncoder(StraitMessage.class, StraitEncoder.INSTANCE);
        registry.registerEncoder(CliffMessage.class, CliffEncoder.INSTANCE);
        registry.registerEncoder(AtollMessage.class, AtollEncoder.INSTANCE);
        // Registrations 151 through 170 run from here to the Haddock line, a block of twenty
        // rather than thirty.
        registry.registerEncoder(SalmonMessage.class, SalmonEncoder.INSTANCE);
        registry.registerEncoder(TroutMessage.class, TroutEncoder.INSTANCE);
        registry.registerEncoder(MarlinMessage.class, MarlinEncoder.INSTANCE);
        registry.registerEncoder(TunaMessage.class, TunaEncoder.INSTANCE);
        registry.registerEncoder(HerringMessage.class, HerringEncoder.INSTANCE);
        registry.registerEncoder(CodMessage.class, CodEncoder.INSTANCE);
        registry.registerEncoder(PerchMessage.class, PerchEncoder.INSTANCE);
        registry.registerEncoder(PikeMessage.class, PikeEncoder.INSTANCE);
        registry.registerEncoder(CarpMessage.class, CarpEncoder.INSTANCE);
        registry.registerEncoder(SturgeonMessage.class, SturgeonEncoder.INSTANCE);
        // MackerelMessage, from this package, is registration 161. As with every other key it is
        // only a class literal, so this call does not initialize MackerelMessage itself.
        registry.registerEncoder(MackerelMessage.class, MackerelEncoder.INSTANCE);
        registry.registerEncoder(HalibutMessage.class, HalibutEncoder.INSTANCE);
        registry.registerEncoder(AnchovyMessage.class, AnchovyEncoder.INSTANCE);
        registry.registerEncoder(SardineMessage.class, SardineEncoder.INSTANCE);
        registry.registerEncoder(BassMessage.class, BassEncoder.INSTANCE);
        registry.registerEncoder(MinnowMessage.class, MinnowEncoder.INSTANCE);
        registry.registerEncoder(SnapperMessage.class, SnapperEncoder.INSTANCE);
        registry.registerEncoder(GrouperMessage.class, GrouperEncoder.INSTANCE);
        // BarracudaMessage is another abstract class in this package with no members, and this
        // line is registration 169.
        registry.registerEncoder(BarracudaMessage.class, BarracudaEncoder.INSTANCE);
        registry.registerEncoder(HaddockMessage.class, HaddockEncoder.INSTANCE);
        // The last thirty registrations, 171 through 200, run from here to the end of the method.
        registry.registerEncoder(BadgerMessage.class, BadgerEncoder.INSTANCE);
        registry.registerEncoder(BeaverMessage.class, BeaverEncoder.INSTANCE);
        registry.registerEncoder(BisonMessage.class, BisonEncoder.INSTANCE);
        registry.registerEncoder(CougarMessage.class, CougarEncoder.INSTANCE);
        registry.registerEncoder(CoyoteMessage.class, CoyoteEncoder.INSTANCE);
        registry.registerEncoder(ErmineMessage.class, ErmineEncoder.INSTANCE);
        registry.registerEncoder(FerretMessage.class, FerretEncoder.INSTANCE);
        registry.registerEncoder(FoxMessage.class, FoxEncoder.INSTANCE);
        registry.registerEncoder(GazelleMessage.class, GazelleEncoder.INSTANCE);
        // HareMessage, from this package, is registration 180.
        registry.registerEncoder(HareMessage.class, HareEncoder.INSTANCE);
        registry.registerEncoder(IbexMessage.class, IbexEncoder.INSTANCE);
        registry.registerEncoder(JackalMessage.class, JackalEncoder.INSTANCE);
        registry.registerEncoder(LynxMessage.class, LynxEncoder.INSTANCE);
        registry.registerEncoder(MartenMessage.class, MartenEncoder.INSTANCE);
        registry.registerEncoder(MinkMessage.class, MinkEncoder.INSTANCE);
        registry.registerEncoder(MooseMessage.class, MooseEncoder.INSTANCE);
        registry.registerEncoder(OtterMessage.class, OtterEncoder.INSTANCE);
        registry.registerEncoder(PantherMessage.class, PantherEncoder.INSTANCE);
        registry.registerEncoder(PumaMessage.class, PumaEncoder.INSTANCE);
        registry.registerEncoder(RaccoonMessage.class, RaccoonEncoder.INSTANCE);
        registry.registerEncoder(StoatMessage.class, StoatEncoder.INSTANCE);
        registry.registerEncoder(TapirMessage.class, TapirEncoder.INSTANCE);
        registry.registerEncoder(WalrusMessage.class, WalrusEncoder.INSTANCE);
        registry.registerEncoder(WeaselMessage.class, WeaselEncoder.INSTANCE);
        registry.registerEncoder(WolverineMessage.class, WolverineEncoder.INSTANCE);
        registry.registerEncoder(YakMessage.class, YakEncoder.INSTANCE);
        registry.registerEncoder(ZebraMessage.class, ZebraEncoder.INSTANCE);
        registry.registerEncoder(AlpacaMessage.class, AlpacaEncoder.INSTANCE);
        registry.registerEncoder(BobcatMessage.class, BobcatEncoder.INSTANCE);
        // DingoMessage is the 200th and last registration. Once this call returns, configure ends
        // and every listed pair has been passed to the registry.
        registry.registerEncoder(DingoMessage.class, DingoEncoder.INSTANCE);
    }
}
