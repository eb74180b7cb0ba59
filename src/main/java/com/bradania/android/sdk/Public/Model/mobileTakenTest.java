/*
 * Builds one speed-test record for Gson serialization under the keys given in its annotations. It
 * holds the measured ping, download and upload values, the user and server, and device and
 * telephony details. Every constructor calls init, which reads operator and cell data from the
 * TelephonyManager that TelephonyHelper2 returns and copies Build constants. It then splits the
 * operator code into country and network codes. PingResult and Speed each wrap one boxed integer,
 * and User groups an id, a Client and a Location.
 */
package com.bradania.android.sdk.Public.Model;

import android.content.Context;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bradania.android.sdk.Public.Server;
import com.bradania.android.sdk.Public.SpeedTestResult;
import com.bradania.android.sdk.config.AppConfig;
import com.bradania.android.sdk.telephony.TelephonyHelper2;

public class mobileTakenTest {
    @SerializedName("User")
    public User User;

    @SerializedName("Server")
    public Server Server;

    @SerializedName("Ping")
    public PingResult Ping;

    @SerializedName("Download")
    public Speed Download;

    @SerializedName("Upload")
    public Speed Upload;

    @SerializedName("NetworkOperatorCode")
    public String NetworkOperatorCode;

    @SerializedName("NetworkOperatorName")
    public String NetworkOperatorName;

    @SerializedName("Device")
    public String Device;

    @SerializedName("DeviceBrand")
    public String DeviceBrand;

    @SerializedName("DeviceHardware")
    public String DeviceHardware;

    @SerializedName("DeviceModel")
    public String DeviceModel;

    @SerializedName("DeviceProduct")
    public String DeviceProduct;

    @SerializedName("DeviceCdmaCellId")
    public int DeviceCdmaCellId;

    @SerializedName("DeviceGsmCellId")
    public int DeviceGsmCellId;

    @SerializedName("BuildId")
    public String BuildId;

    @SerializedName("Manufacturer")
    public String Manufacturer;

    @SerializedName("CarrierName")
    public String CarrierName;

    @SerializedName("IsoCountryCode")
    public String IsoCountryCode;

    @SerializedName("MobileCountryCode")
    public String MobileCountryCode;

    @SerializedName("MobileNetworkCode")
    public String MobileNetworkCode;

    @SerializedName("VpnActive")
    public int VpnActive;

    @SerializedName("CDNPoP")
    public String CDNPoP;

    /**
     * When the TelephonyManager is null, the operator name, code and country stay null, and so do
     * CarrierName, MobileCountryCode and MobileNetworkCode, which are derived from them below.
     */
    private void init(Context context) {
        TelephonyManager tm = TelephonyHelper2.getInstance().getTelephonyManager(context);
        if (tm != null) {
            NetworkOperatorName = tm.getNetworkOperatorName();
            NetworkOperatorCode = tm.getNetworkOperator();
            IsoCountryCode = tm.getNetworkCountryIso();
        }

        DeviceBrand = Build.BRAND;
        Device = Build.DEVICE;
        DeviceHardware = Build.HARDWARE;
        BuildId = Build.ID;
        Manufacturer = Build.MANUFACTURER;
        DeviceModel = Build.MODEL;
        DeviceProduct = Build.PRODUCT;
        // Both cell ids start from what a freshly constructed, empty location object reports, so
        // they hold a defined value even when no real location is read.
        DeviceCdmaCellId = new CdmaCellLocation().getBaseStationId();
        DeviceGsmCellId = new GsmCellLocation().getCid();
        CellLocation cellLocation = null;
        if (tm != null) {
            try {
                // getCellLocation can throw SecurityException without location permission;
                // catching it leaves cellLocation null, which fails both instanceof checks below.
                cellLocation = tm.getCellLocation();
            } catch (SecurityException e) {
                // Without location permission the cell ids stay unknown
            }
        }
        // Only the id matching the concrete location type is replaced; the other keeps its default
        // from above.
        if (cellLocation instanceof CdmaCellLocation) {
            DeviceCdmaCellId = ((CdmaCellLocation) cellLocation).getBaseStationId();
        } else if (cellLocation instanceof GsmCellLocation) {
            DeviceGsmCellId = ((GsmCellLocation) cellLocation).getCid();
        }
        // CarrierName simply mirrors the operator name, so it is null whenever the name was not
        // read.
        CarrierName = NetworkOperatorName;
        // The operator code is the 3-digit MCC followed by the MNC
        if (!TextUtils.isEmpty(NetworkOperatorCode) && NetworkOperatorCode.length() >= 3) {
            // For an operator code of "310260", MobileCountryCode becomes "310" and
            // MobileNetworkCode "260". A code of exactly three characters sets only the country
            // code and leaves MobileNetworkCode null.
            MobileCountryCode = NetworkOperatorCode.substring(0, 3);
            if (NetworkOperatorCode.length() >= 4) {
                MobileNetworkCode = NetworkOperatorCode.substring(3);
            }
        }
    }

    @Override
    public String toString() {
        // Nested PingResult and Speed print through their own toString, and unset object fields
        // print as "null".
        return "downloadSpeed - " + Download +
                ", uploadSpeed - " + Upload +
                ", pingResult - " + Ping +
                ", user - " + User +
                ", server - " + Server +
                ", networkOperatorCode - " + NetworkOperatorCode +
                ", networkOperatorName - " + NetworkOperatorName +
                ", device - " + Device +
                ", deviceBrand - " + DeviceBrand +
                ", deviceHardware - " + DeviceHardware +
                ", deviceModel - " + DeviceModel +
                ", deviceProduct - " + DeviceProduct +
                ", deviceCdmaCellId - " + DeviceCdmaCellId +
                ", deviceGsmCellId - " + DeviceGsmCellId +
                ", build_id - " + BuildId +
                ", manufacturer - " + Manufacturer +
                ", carrierName - " + CarrierName +
                ", isoCountryCode - " + IsoCountryCode +
                ", mobileCountryCode - " + MobileCountryCode +
                ", mobileNetworkCode - " + MobileNetworkCode +
                ", CDNPoP - " + CDNPoP +
                ", vpnActive - " + VpnActive;
    }

    public mobileTakenTest(Context context) {
        init(context);
    }

    public mobileTakenTest(User user, Context context) {
        init(context);
        // User is assigned after init, and init never touches User, so the order does not matter
        // here.
        User = user;
    }

    public mobileTakenTest(Context context, int userId, Location location, Server server, SpeedTestResult speedTestResult, int vpnActive) {
        // User is an inner class, so it is created bound to this instance.
        User = new User(userId, new Client(AppConfig.clientInfo), location);
        Server = server;
        Ping = new PingResult(speedTestResult.getPing());
        // The speed is multiplied by 1000 and the cast truncates toward zero, so 12.5 becomes
        // 12500 and 0.0004 becomes 0. Values beyond the int range clamp to Integer.MAX_VALUE.
        Download = new Speed((int) (speedTestResult.getDownloadSpeed() * 1000));
        Upload = new Speed((int) (speedTestResult.getUploadSpeed() * 1000));
        VpnActive = vpnActive;
        // CDN-backed servers report the city of their point of presence
        if (server.Domain.contains("cdnnode.example")) {
            CDNPoP = server.Location.City;
        }
        // init runs last, but it reads none of the fields set above, so the results and device
        // data stay independent.
        init(context);
    }

    /**
     * time is a boxed Integer, so the no-argument constructor leaves it null rather than zero.
     */
    public static class PingResult {
        public Integer time;

        public PingResult() {
        }

        public PingResult(int time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "time - " + time;
        }
    }

    /**
     * As a non-static inner class, User can only be constructed through an enclosing
     * mobileTakenTest instance.
     */
    public class User {
        public Integer Id;

        public Client Client;

        public Location Location;

        public User(Integer id, Client client, Location location) {
            Id = id;
            Client = client;
            Location = location;
        }
    }

    /**
     * speedInKbps is boxed, so the no-argument constructor leaves it null. The full constructor of
     * the outer class fills it with the scaled and truncated speed.
     */
    public static class Speed {
        public Integer speedInKbps;

        public Speed() {
        }

        public Speed(int speedInKbps) {
            this.speedInKbps = speedInKbps;
        }

        @Override
        public String toString() {
            return "speedInKbps - " + speedInKbps;
        }
    }
}
