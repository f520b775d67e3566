package dalvora.common.appheader;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class AppHeader {
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001eweishi/common/app_header.proto\u0012\u0012trpc.weishi.common\"D\n\u000eTicketQQOpenID\u0012\u000e\n\u0006openID\u0018\u0001 \u0001(\t\u0012\u0013\n\u000baccessToken\u0018\u0002 \u0001(\t\u0012\r\n\u0005appID\u0018\u0003 \u0001(\t\"Z\n\u000eTicketWXOAuth2\u0012\u000e\n\u0006openID\u0018\u0001 \u0001(\t\u0012\u0013\n\u000baccessToken\u0018\u0002 \u0001(\t\u0012\u0014\n\frefreshToken\u0018\u0003 \u0001(\t\u0012\r\n\u0005appID\u0018\u0004 \u0001(\t\"\u00d3\u0002\n\fClientScence\u0012\u0014\n\fisForeground\u0018\u0001 \u0001(\r\u0012\u0010\n\bcallType\u0018\u0002 \u0001(\r\u0012\u0010\n\bcallFrom\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006schema\u0018\u0004 \u0001(\t\u0012\u0012\n\nlastPageID\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006pageID\u0018\u0006 \u0001(\t\u0012\u0011\n\tsceneMode\u0018\u0007 \u0001(\r\u0012\u0014\n\fpreChannelID\u0018\b \u0001(\t\u0012\u0018\n\u0010startupTimeStamp\u0018\t \u0001(\u0004\u0012\u0017\n\u000factiveTimeStamp\u0018\n \u0001(\u0004\u0012\u0011\n\tchannelID\u0018\u000b \u0001(\t\u00122\n\nscenceType\u0018\f \u0001(\u000e2\u001e.trpc.weishi.common.ScenceType\u00122\n\naccessType\u0018\r \u0001(\u000e2\u001e.trpc.weishi.common.AccessType\"\u009b\u0002\n\u0003Qua\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003app\u0018\u0003 \u0001(\t\u0012\u0010\n\bplatform\u0018\u0002 \u0001(\r\u0012\f\n\u0004type\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006semver\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007buildNO\u0018\u0006 \u0001(\t\u0012\u000f\n\u0007channel\u0018\u0007 \u0001(\t\u0012\r\n\u0005brand\u0018\b \u0001(\t\u0012\r\n\u0005model\u0018\t \u0001(\t\u0012\u000e\n\u0006vendor\u0018\n \u0001(\t\u0012\u0013\n\u000bproductName\u0018\u000b \u0001(\t\u0012\u0012\n\nresolution\u0018\f \u0001(\t\u0012\u0012\n\nromVersion\u0018\r \u0001(\t\u0012\u0012\n\nrootStatus\u0018\u000e \u0001(\r\u0012\u0010\n\brootTemp\u0018\u000f \u0001(\r\u0012\u0013\n\u000bversionCode\u0018\u0010 \u0001(\r\"\u00c7\u0001\n\u0003Net\u0012\u000f\n\u0007netType\u0018\u0001 \u0001(\r\u0012\u000f\n\u0007nacType\u0018\u0002 \u0001(\r\u0012\u000e\n\u0006nacStr\u0018\u0003 \u0001(\t\u0012\u0010\n\bOperator\u0018\u0004 \u0001(\t\u0012\r\n\u0005isWap\u0018\u0005 \u0001(\b\u0012\u0010\n\bwifiSsid\u0018\u0006 \u0001(\t\u0012\u0011\n\twifiBssid\u0018\u0007 \u0001(\t\u0012\u0010\n\bclientIP\u0018\b \u0001(\t\u0012\u0012\n\nclientIPv6\u0018\t \u0001(\t\u0012\u0010\n\blocalDns\u0018\n \u0001(\t\u0012\u0010\n\bcardType\u0018\u000b \u0001(\t\"n\n\nDownstream\u00120\n\u0004head\u0018\u0001 \u0001(\u000b2\".trpc.weishi.common.DownstreamHead\u0012.\n\bresponse\u0018\u0002 \u0003(\u000b2\u001c.trpc.weishi.common.Response\"A\n\fResponseHead\u0012\u000b\n\u0003ret\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003msg\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003cmd\u0018\u0003 \u0001(\t\u0012\n\n\u0002id\u0018\u0004 \u0001(\t\"\u008d\u0005\n\fUpstreamHead\u0012\u0011\n\trequestID\u0018\u0001 \u0001(\r\u0012\u0010\n\bpersonID\u0018\u0002 \u0001(\t\u0012*\n\u0006ticket\u0018\u0003 \u0001(\u000b2\u001a.trpc.weishi.common.Ticket\u0012\r\n\u0005qimei\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007qimei36\u0018\u0005 \u0001(\t\u0012$\n\u0003qua\u0018\u0006 \u0001(\u000b2\u0017.trpc.weishi.common.Qua\u0012$\n\u0003net\u0018\u0007 \u0001(\u000b2\u0017.trpc.weishi.common.Net\u0012.\n\bterminal\u0018\b \u0001(\u000b2\u001c.trpc.weishi.common.Terminal\u00128\n\rterminalExtra\u0018\t \u0001(\u000b2!.trpc.weishi.common.TerminalExtra\u0012\u0017\n\u000fserverTimestamp\u0018\n \u0001(\u0004\u0012\u0017\n\u000fclientTimestamp\u0018\u000b \u0001(\u0004\u0012\u0011\n\tlocalZone\u0018\f \u0001(\t\u00124\n\u0006turing\u0018\r \u0001(\u000b2$.trpc.weishi.common.NewTuringSDKData\u00120\n\u0006scence\u0018\u000e \u0001(\u000b2 .trpc.weishi.common.ClientScence\u0012\u0013\n\u000bisAnonymous\u0018\u000f \u0001(\b\u0012\u0010\n\blocation\u0018\u0010 \u0001(\t\u00128\n\u0004sdks\u0018\u0011 \u0003(\u000b2*.trpc.weishi.common.UpstreamHead.SdksEntry\u001aH\n\tSdksEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u0012*\n\u0005value\u0018\u0002 \u0001(\u000b2\u001b.trpc.weishi.common.SDKInfo:\u00028\u0001\"\u0090\u0001\n\bTerminal\u0012\f\n\u0004imei\u0018\u0001 \u0001(\t\u0012\u0011\n\tandroidID\u0018\u0002 \u0001(\t\u0012\f\n\u0004idfa\u0018\u0003 \u0001(\t\u0012\f\n\u0004idfv\u0018\u0004 \u0001(\t\u0012\f\n\u0004imsi\u0018\u0005 \u0001(\t\u0012\r\n\u0005imsi2\u0018\u0006 \u0001(\t\u0012\r\n\u0005imei2\u0018\u0007 \u0001(\t\u0012\u000e\n\u0006qqGuid\u0018\b \u0001(\t\u0012\u000b\n\u0003mac\u0018\t \u0001(\t\"G\n\u0007SDKInfo\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\t\u0012\u0015\n\rcapacityLevel\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fcapacityList\u0018\u0003 \u0001(\t\"\u00b7\u0001\n\rTerminalExtra\u0012\u000f\n\u0007cpuName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bcpuCoresNum\u0018\u0002 \u0001(\u0005\u0012\u0012\n\ncpuMaxFreq\u0018\u0003 \u0001(\u0005\u0012\u0012\n\ncpuMinFreq\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007ramSize\u0018\u0005 \u0001(\u0005\u0012\u000f\n\u0007abiList\u0018\u0006 \u0001(\t\u0012\u0010\n\bapiLevel\u0018\u0007 \u0001(\u0005\u0012\u0011\n\tosVersion\u0018\b \u0001(\t\u0012\u0011\n\tuiVersion\u0018\t \u0001(\t\"\u0087\u0001\n\u000eDownstreamHead\u0012\u0011\n\trequestID\u0018\u0001 \u0001(\r\u0012\u000b\n\u0003ret\u0018\u0002 \u0001(\u0011\u0012\u0010\n\bclientIP\u0018\u0003 \u0001(\t\u0012\u0017\n\u000fserverTimestamp\u0018\u0004 \u0001(\u0004\u0012*\n\u0006ticket\u0018\u0005 \u0001(\u000b2\u001a.trpc.weishi.common.Ticket\"F\n\u0007Request\u0012-\n\u0004head\u0018\u0001 \u0001(\u000b2\u001f.trpc.weishi.common.RequestHead\u0012\f\n\u0004body\u0018\u0002 \u0001(\f\"H\n\bResponse\u0012.\n\u0004head\u0018\u0001 \u0001(\u000b2 .trpc.weishi.common.ResponseHead\u0012\f\n\u0004body\u0018\u0002 \u0001(\f\"h\n\bUpstream\u0012.\n\u0004head\u0018\u0001 \u0001(\u000b2 .trpc.weishi.common.UpstreamHead\u0012,\n\u0007request\u0018\u0002 \u0003(\u000b2\u001b.trpc.weishi.common.Request\"a\n\u0010NewTuringSDKData\u0012\u0014\n\fopenidTicket\u0018\u0001 \u0001(\t\u0012\u0012\n\noaidTicket\u0018\u0002 \u0001(\t\u0012\u0012\n\ntaidTicket\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007aidCode\u0018\u0004 \u0001(\t\"&\n\u000bRequestHead\u0012\u000b\n\u0003cmd\u0018\u0001 \u0001(\t\u0012\n\n\u0002id\u0018\u0002 \u0001(\t\"1\n\u0012TicketWXOAuth2Code\u0012\f\n\u0004code\u0018\u0001 \u0001(\t\u0012\r\n\u0005appID\u0018\u0002 \u0001(\t\"%\n\u0006Ticket\u0012\f\n\u0004type\u0018\u0001 \u0001(\r\u0012\r\n\u0005value\u0018\u0002 \u0001(\f*\u0089\u0002\n\u0007NetType\u0012\u0013\n\u000fNetTypeUnDetect\u0010\0\u0012\u000f\n\u000bNetTypeWIFI\u0010\u0001\u0012\u0010\n\fNetTypeCMWAP\u0010\u0002\u0012\u0010\n\fNetTypeCMNET\u0010\u0003\u0012\u0011\n\rNetTypeUNIWAP\u0010\u0004\u0012\u0011\n\rNetTypeUNINET\u0010\u0005\u0012\u0010\n\fNetTypeWAP3G\u0010\u0006\u0012\u0010\n\fNetTypeNet3G\u0010\u0007\u0012\u0010\n\fNetTypeCTWAP\u0010\b\u0012\u0010\n\fNetTypeCTNET\u0010\t\u0012\u000e\n\nNetTypeLTE\u0010\n\u0012\u0014\n\u0010NetTypeNoNetWork\u0010\u000b\u0012\u0011\n\rNetTypeUnkown\u0010\f\u0012\r\n\tNetType5G\u0010\r*\u008a\u0002\n\nScenceType\u0012\u0013\n\u000fScenceTypeWesee\u0010\0\u0012\u0015\n\u0011ScenceTypeApplets\u0010\u0001\u0012\u001e\n\u001aScenceTypeOfficialAccounts\u0010\u0002\u0012\u0015\n\u0011ScenceTypeBrowser\u0010\u0003\u0012\u0012\n\u000eScenceTypeNews\u0010\u0004\u0012\u001a\n\u0016ScenceTypeTencentVideo\u0010\u0005\u0012\u0018\n\u0014ScenceTypeHonorKings\u0010\u0006\u0012\u0011\n\rScenceTypeLOL\u0010\u0007\u0012\u0012\n\u000eScenceTypeLite\u0010\b\u0012\u0013\n\u000fScenceTypeQzone\u0010\t\u0012\u0013\n\u000fScenceTypeFocus\u0010\n*\u008a\u0001\n\nAccessType\u0012\u0015\n\u0011AccessTypedefault\u0010\0\u0012\u0010\n\fAccessTypeH5\u0010\u0001\u0012\u0018\n\u0014AccessTypeWelfareSDK\u0010\u0002\u0012\u001c\n\u0018AccessTypeInteractiveSDK\u0010\u0003\u0012\u001b\n\u0017AccessTypeHonorKingsSDK\u0010\u0004*T\n\bPlatform\u0012\u0012\n\u000ePlatformUnkown\u0010\0\u0012\u0013\n\u000fPlatformAndroid\u0010\u0001\u0012\u000f\n\u000bPlatformIOS\u0010\u0002\u0012\u000e\n\nPlatformH5\u0010\u0003*6\n\u0007SDKType\u0012\u000b\n\u0007Unknown\u0010\0\u0012\u0007\n\u0003Pag\u0010\u0001\u0012\t\n\u0005Light\u0010\u0002\u0012\n\n\u0006Tavcut\u0010\u0003*l\n\nTicketType\u0012\u0012\n\u000eTicketTypeNull\u0010\0\u0012\u0016\n\u0012TicketTypeWXOAuth2\u0010\u0001\u0012\u0016\n\u0012TicketTypeQQOpenID\u0010\u0002\u0012\u001a\n\u0016TicketTypeWXOAuth2Code\u0010\u0004Bk\n0com.tencent.trpcprotocol.weishi.common.appHeaderP\u0001Z5vcs.hub.example/trpcprotocol/weishi/common_app_headerb\u0006proto3"},
            new Descriptors.FileDescriptor[0]);

    // Message descriptors and their field accessor tables, in declaration order of the proto file.
    public static final Descriptors.Descriptor ticketQQOpenIDDescriptor = getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable ticketQQOpenIDFieldAccessorTable;
    public static final Descriptors.Descriptor ticketWXOAuth2Descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ticketWXOAuth2FieldAccessorTable;
    public static final Descriptors.Descriptor clientScenceDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable clientScenceFieldAccessorTable;
    public static final Descriptors.Descriptor quaDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable quaFieldAccessorTable;
    public static final Descriptors.Descriptor netDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable netFieldAccessorTable;
    public static final Descriptors.Descriptor downstreamDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable downstreamFieldAccessorTable;
    public static final Descriptors.Descriptor responseHeadDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable responseHeadFieldAccessorTable;
    public static final Descriptors.Descriptor upstreamHeadDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable upstreamHeadFieldAccessorTable;
    public static final Descriptors.Descriptor upstreamHeadSdksEntryDescriptor;
    public static final Descriptors.Descriptor terminalDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable terminalFieldAccessorTable;
    public static final Descriptors.Descriptor sdkInfoDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable sdkInfoFieldAccessorTable;
    public static final Descriptors.Descriptor terminalExtraDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable terminalExtraFieldAccessorTable;
    public static final Descriptors.Descriptor downstreamHeadDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable downstreamHeadFieldAccessorTable;
    public static final Descriptors.Descriptor requestDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    public static final Descriptors.Descriptor responseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable responseFieldAccessorTable;
    public static final Descriptors.Descriptor upstreamDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable upstreamFieldAccessorTable;
    public static final Descriptors.Descriptor newTuringSDKDataDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable newTuringSDKDataFieldAccessorTable;
    public static final Descriptors.Descriptor requestHeadDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable requestHeadFieldAccessorTable;
    public static final Descriptors.Descriptor ticketWXOAuth2CodeDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ticketWXOAuth2CodeFieldAccessorTable;
    public static final Descriptors.Descriptor ticketDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable ticketFieldAccessorTable;

    static {
        ticketQQOpenIDFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ticketQQOpenIDDescriptor,
                new String[]{"OpenID", "AccessToken", "AppID"});
        ticketWXOAuth2Descriptor = getDescriptor().getMessageTypes().get(1);
        ticketWXOAuth2FieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ticketWXOAuth2Descriptor,
                new String[]{"OpenID", "AccessToken", "RefreshToken", "AppID"});
        clientScenceDescriptor = getDescriptor().getMessageTypes().get(2);
        clientScenceFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(clientScenceDescriptor,
                new String[]{"IsForeground", "CallType", "CallFrom", "Schema", "LastPageID", "PageID", "SceneMode",
                        "PreChannelID", "StartupTimeStamp", "ActiveTimeStamp", "ChannelID", "ScenceType", "AccessType"});
        quaDescriptor = getDescriptor().getMessageTypes().get(3);
        quaFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(quaDescriptor,
                new String[]{"Version", "App", "Platform", "Type", "Semver", "BuildNO", "Channel", "Brand", "Model",
                        "Vendor", "ProductName", "Resolution", "RomVersion", "RootStatus", "RootTemp", "VersionCode"});
        netDescriptor = getDescriptor().getMessageTypes().get(4);
        netFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(netDescriptor,
                new String[]{"NetType", "NacType", "NacStr", "Operator", "IsWap", "WifiSsid", "WifiBssid", "ClientIP",
                        "ClientIPv6", "LocalDns", "CardType"});
        downstreamDescriptor = getDescriptor().getMessageTypes().get(5);
        downstreamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(downstreamDescriptor,
                new String[]{"Head", "Response"});
        responseHeadDescriptor = getDescriptor().getMessageTypes().get(6);
        responseHeadFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseHeadDescriptor,
                new String[]{"Ret", "Msg", "Cmd", "Id"});
        upstreamHeadDescriptor = getDescriptor().getMessageTypes().get(7);
        upstreamHeadFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(upstreamHeadDescriptor,
                new String[]{"RequestID", "PersonID", "Ticket", "Qimei", "Qimei36", "Qua", "Net", "Terminal",
                        "TerminalExtra", "ServerTimestamp", "ClientTimestamp", "LocalZone", "Turing", "Scence",
                        "IsAnonymous", "Location", "Sdks"});
        upstreamHeadSdksEntryDescriptor = upstreamHeadDescriptor.getNestedTypes().get(0);
        new GeneratedMessageV3.FieldAccessorTable(upstreamHeadSdksEntryDescriptor, new String[]{"Key", "Value"});
        terminalDescriptor = getDescriptor().getMessageTypes().get(8);
        terminalFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(terminalDescriptor,
                new String[]{"Imei", "AndroidID", "Idfa", "Idfv", "Imsi", "Imsi2", "Imei2", "QqGuid", "Mac"});
        sdkInfoDescriptor = getDescriptor().getMessageTypes().get(9);
        sdkInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(sdkInfoDescriptor,
                new String[]{"Version", "CapacityLevel", "CapacityList"});
        terminalExtraDescriptor = getDescriptor().getMessageTypes().get(10);
        terminalExtraFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(terminalExtraDescriptor,
                new String[]{"CpuName", "CpuCoresNum", "CpuMaxFreq", "CpuMinFreq", "RamSize", "AbiList", "ApiLevel",
                        "OsVersion", "UiVersion"});
        downstreamHeadDescriptor = getDescriptor().getMessageTypes().get(11);
        downstreamHeadFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(downstreamHeadDescriptor,
                new String[]{"RequestID", "Ret", "ClientIP", "ServerTimestamp", "Ticket"});
        requestDescriptor = getDescriptor().getMessageTypes().get(12);
        requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor,
                new String[]{"Head", "Body"});
        responseDescriptor = getDescriptor().getMessageTypes().get(13);
        responseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(responseDescriptor,
                new String[]{"Head", "Body"});
        upstreamDescriptor = getDescriptor().getMessageTypes().get(14);
        upstreamFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(upstreamDescriptor,
                new String[]{"Head", "Request"});
        newTuringSDKDataDescriptor = getDescriptor().getMessageTypes().get(15);
        newTuringSDKDataFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(newTuringSDKDataDescriptor,
                new String[]{"OpenidTicket", "OaidTicket", "TaidTicket", "AidCode"});
        requestHeadDescriptor = getDescriptor().getMessageTypes().get(16);
        requestHeadFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestHeadDescriptor,
                new String[]{"Cmd", "Id"});
        ticketWXOAuth2CodeDescriptor = getDescriptor().getMessageTypes().get(17);
        ticketWXOAuth2CodeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ticketWXOAuth2CodeDescriptor,
                new String[]{"Code", "AppID"});
        ticketDescriptor = getDescriptor().getMessageTypes().get(18);
        ticketFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(ticketDescriptor,
                new String[]{"Type", "Value"});
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
            getDescriptor() {
        return fileDescriptor;
    }

}
