// Stand-in for the minified Glide name com.bumptech.glide.load.model.e (the app's own Glide): the
// resource loader factories of a context (kind 0: a resource id's stream, 1: a resource URI's
// stream, 3: the Wi-Fi router's description).
package com.bumptech.glide.load.model;

public final class e {
    public final android.content.Context a;
    public final int b;

    public e(android.content.Context context, int kind) {
        this.a = context;
        this.b = kind;
    }

    /**
     * Kind 3: the Wi-Fi router's description. An SSDP search for an internet gateway on the local
     * network gives the description's URL (LOCATION); the description's device names fill the
     * result. Null when no gateway answers within two seconds or its description can't be read.
     */
    public sdk.data.model.wifi.RouterInfo b() {
        String location = null;
        String search = "M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\n"
                + "ST: urn:schemas-upnp-org:device:InternetGatewayDevice:1\r\n\r\n";
        try (java.net.DatagramSocket socket = new java.net.DatagramSocket()) {
            socket.setSoTimeout(2000);
            byte[] request = search.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            socket.send(new java.net.DatagramPacket(request, request.length,
                    java.net.InetAddress.getByName("239.255.255.250"), 1900));
            byte[] buffer = new byte[2048];
            java.net.DatagramPacket reply = new java.net.DatagramPacket(buffer, buffer.length);
            socket.receive(reply);
            for (String line : new String(buffer, 0, reply.getLength(), java.nio.charset.StandardCharsets.US_ASCII).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("LOCATION")) {
                    location = line.substring(colon + 1).trim();
                }
            }
            if (location == null) {
                return null;
            }
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(location).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (java.io.InputStream in = connection.getInputStream()) {
                org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
                parser.setInput(in, null);
                sdk.data.model.wifi.RouterInfo info = new sdk.data.model.wifi.RouterInfo();
                // The first device element is the gateway itself; its names come before its children.
                for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != org.xmlpull.v1.XmlPullParser.START_TAG) {
                        continue;
                    }
                    String tag = parser.getName();
                    if ("modelName".equals(tag) && info.getModelName() == null) {
                        info.setModelName(parser.nextText());
                    } else if ("manufacturer".equals(tag) && info.getManufacturer() == null) {
                        info.setManufacturer(parser.nextText());
                    } else if ("modelNumber".equals(tag) && info.getModelNumber() == null) {
                        info.setModelNumber(parser.nextText());
                    } else if ("friendlyName".equals(tag) && info.getFriendlyName() == null) {
                        info.setFriendlyName(parser.nextText());
                    }
                }
                return info;
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException | org.xmlpull.v1.XmlPullParserException e) {
            return null;
        }
    }
}
