/*
 * Finds devices on the local network by sending a discovery datagram from each non-loopback IPv4
 * address on the device and collecting the replies. One DiscoveryThread owns the Selector and the
 * channel list. Each pass of its loop first rebinds channels to match the current interfaces. It
 * then broadcasts when the period has passed or a reset asks for it, and selects for replies. Each
 * reply is parsed into a Version1Packet on that thread, then added to mUbntDdevices on the Android
 * main thread, which republishes the whole list through a BehaviorSubject. The static Func1
 * builders filter or convert that list for the observe methods and for other callers.
 */
package com.alvavia.unifihome.network.discovery;

import android.os.SystemClock;

import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.util.Address;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * One instance is shared through injection, and its device list outlives stop and start, since
 * only flush clears it.
 */
@Singleton
public class UbntDiscoveryNew {
    private static final int MCAST_PORT = 10001;
    private static final int BUFFER_SIZE = 1024;
    /**
     * Destination address of the discovery datagram; buildBroadcastPacket turns these four bytes
     * into an InetAddress.
     */
    private static final byte[] BCAST_ADDR = new byte[]{-1, -1, -1, -1};

    private static final int AUTO_SEARCH_PERIOD = 5000;     // initiate new search every 5 sec
    private static final int SELECT_TIMEOUT = 2000;     // signals wrapup if needed but not more often than every 2 sec

    private static final String KEY_ERROR = "error";

    /**
     * Prepared UBNT discovery packet for dispatching to broadcast address
     */
    private static DatagramPacket broadcastPacket = buildBroadcastPacket();

    /**
     * Non-null between start and stop; start ignores repeat calls while a thread exists, and stop
     * clears it so a later start creates a fresh thread.
     */
    private DiscoveryThread mDiscoveryThread;


    /**
     * Selector to monitor our sockets for incoming packets
     */
    private Selector mSelector = null;

    /**
     * Channels bound to the local interface addresses, used for sending and receiving
     * discovery packets.
     */
    private ArrayList<DatagramChannel> mChannels = new ArrayList<>();

    /**
     * Added to on the main thread by handleDatagramPacket and cleared by flush; every emission
     * passes this same instance, not a copy, so subscribers see later changes to it too.
     */
    private List<Version1Packet> mUbntDdevices = new ArrayList<>();
    /**
     * A BehaviorSubject replays the latest emission to each new subscriber, so a new subscriber
     * gets the current list at once, even the empty one before any reply.
     */
    private BehaviorSubject<List<Version1Packet>> mUbntDevicesBehaviorSubject = BehaviorSubject.create(mUbntDdevices);

    /**
     * Keep track of when the last broadcast was sent so we can back off if we are talking too often
     */
    private long mLastBroadcast = 0;


    @Inject
    public UbntDiscoveryNew() {
        Timber.d("Construct " + this);
    }


    synchronized
    public void start() {
        if (mDiscoveryThread == null) {
            mDiscoveryThread = new DiscoveryThread();
            mDiscoveryThread.start();
        }
    }

    synchronized
    public void stop() {
        // terminate only signals the thread; stop returns without waiting for it to close its
        // channels.
        if (mDiscoveryThread != null) {
            mDiscoveryThread.terminate();
            mDiscoveryThread = null;
        }
    }


    public void flush() {
        Timber.d("flush");
        // Emits the now empty list so subscribers drop devices they were showing.
        mUbntDdevices.clear();
        notifySubscribers();

        // Setting mLastBroadcast to 0 makes the next sendBroadcast pass its period check, and
        // wakeup makes a pending select return so the new broadcast is not held back by the select
        // timeout.
        mLastBroadcast = 0;
        if (mSelector != null) mSelector.wakeup();
    }


    public Observable<List<Version1Packet>> observerUbntDiscovery() {
        Timber.d("observerUbntDiscovery ");
        // subscribeOn only moves the subscription and the replayed item to the io scheduler; items
        // emitted later by handleDatagramPacket still arrive on the main thread.
        return mUbntDevicesBehaviorSubject.subscribeOn(Schedulers.io());
    }

    public Observable<List<UbntDevice>> observeSetupDoneAmplifi() {
        Timber.d("observeSetupDoneRouters");
        // Example: a device whose platform is not a router but whose wmode is 4 passes
        // getSetupDoneAmplifi and is then converted to an UbntDevice.
        return mUbntDevicesBehaviorSubject
                .map(getSetupDoneAmplifi())
                .map(getAsDevices())
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<UbntDevice>> observeSetupDoneExtenders() {
        Timber.d("observeSetupDoneExtenders");
        return mUbntDevicesBehaviorSubject
                .map(getSetupDoneExtender())
                .map(getAsDevices())
                .subscribeOn(Schedulers.io());
    }


    public static Func1<List<Version1Packet>, List<Version1Packet>> getRouter() {
        return new Func1<List<Version1Packet>, List<Version1Packet>>() {
            @Override
            public List<Version1Packet> call(List<Version1Packet> devices) {
                // Each call builds a new list, so the list held by the subject is not changed by
                // filtering.
                ArrayList<Version1Packet> ubntDevices = new ArrayList<>();

                for (Version1Packet device : devices) {
                    if (device.isRouter()) {
                        ubntDevices.add(device);
                    }
                }
                return ubntDevices;
            }
        };
    }

    public static Func1<List<Version1Packet>, List<Version1Packet>> getSetupDoneAmplifi() {
        return new Func1<List<Version1Packet>, List<Version1Packet>>() {
            @Override
            public List<Version1Packet> call(List<Version1Packet> devices) {
                ArrayList<Version1Packet> ubntDevices = new ArrayList<>();

                for (Version1Packet device : devices) {
                    // Example: a router with wmode 3 passes, any device with wmode 4 passes
                    // whatever its platform, and a router with wmode -1 is dropped.
                    if ((device.isRouter() && device.isSetupDone()) || device.isSetupDoneStandalone()) {
                        ubntDevices.add(device);
                    }
                }
                return ubntDevices;
            }
        };
    }

    public static Func1<List<Version1Packet>, List<Version1Packet>> getExtender() {
        return new Func1<List<Version1Packet>, List<Version1Packet>>() {
            @Override
            public List<Version1Packet> call(List<Version1Packet> devices) {
                ArrayList<Version1Packet> ubntDevices = new ArrayList<>();

                for (Version1Packet device : devices) {
                    if (device.isExtender()) {
                        ubntDevices.add(device);
                    }
                }
                return ubntDevices;
            }
        };
    }

    public static Func1<List<Version1Packet>, List<Version1Packet>> getSetupDoneExtender() {
        return new Func1<List<Version1Packet>, List<Version1Packet>>() {
            @Override
            public List<Version1Packet> call(List<Version1Packet> devices) {
                ArrayList<Version1Packet> ubntDevices = new ArrayList<>();

                for (Version1Packet device : devices) {
                    // Unlike getSetupDoneAmplifi, wmode 4 alone is not enough here: the device
                    // must be an extender with wmode 3.
                    if (device.isExtender() && device.isSetupDone()) {
                        ubntDevices.add(device);
                    }
                }
                return ubntDevices;
            }
        };
    }

    public static Func1<List<Version1Packet>, List<UbntDevice>> getAsDevices() {
        return new Func1<List<Version1Packet>, List<UbntDevice>>() {
            @Override
            public List<UbntDevice> call(List<Version1Packet> devices) {
                ArrayList<UbntDevice> ubntDevices = new ArrayList<>();

                for (Version1Packet device : devices) {
                    ubntDevices.add(new UbntDevice().with(device));
                }
                return ubntDevices;
            }
        };
    }


    /**
     * Emit the current list of discovered devices to all subscribers
     */
    private void notifySubscribers() {
        // Runs on the main thread when called from handleDatagramPacket and on the caller's thread
        // when called from flush.
        mUbntDevicesBehaviorSubject.onNext(mUbntDdevices);
    }


    /**
     * Run through the keys and try to find one with our iface/address
     *
     * @param iface   NetworkInterface instance to search for
     * @param address Address to search for
     * @return the matching channel, or null if none is bound yet
     */
    private DatagramChannel getChannel(NetworkInterface iface, InetAddress address) {
        // A key matches when its interface equals iface and its address equals address or is the
        // wildcard address, so a wildcard-bound channel covers every address on its interface;
        // keys whose attachment removeChannel cleared are skipped.
        for (SelectionKey key : mSelector.keys()) {
            Object o = key.attachment();
            if (o == null) continue;
            if (o instanceof ChannelInfo) {
                ChannelInfo ci = (ChannelInfo) o;
                if (ci.iface() != null && ci.iface().equals(iface) &&
                        (ci.address().equals(address) || ci.address().isAnyLocalAddress()))
                    return ci.channel();
            }
        }
        return null;
    }

    /**
     * Bind a socket to the specified interface/address.
     *
     * @param iface   Interface to bind to
     * @param address Address to bind to
     * @param port    Port to bind to
     */
    private void bindSocket(NetworkInterface iface, InetAddress address, int port) {
        Timber.d("bindSocket: " + address.getHostName() + ":" + port);
        DatagramSocket s = null;
        try {
            // Non-blocking mode is required before a channel can be registered with a Selector.
            DatagramChannel ch = DatagramChannel.open();
            ch.configureBlocking(false);
            s = ch.socket();

            // Broadcast must be enabled on the socket or sending to the broadcast address fails.
            s.setBroadcast(true);
            s.setReuseAddress(true);

            try {

                s.setReceiveBufferSize(128 * 1024);

            } catch (SocketException e) {
                Timber.d("bindSocket " + e);
                return;
            }
            // updateChannels passes port 0, so the system picks a free port and replies return to
            // that port.
            s.bind(new InetSocketAddress(address, port));

            // Registration happens on the discovery thread between selects, so it does not wait on
            // a select in progress.
            SelectionKey reg = ch.register(mSelector, SelectionKey.OP_READ);
            mChannels.add(ch);
            // The attachment lets getChannel and updateChannels map a key back to its interface
            // and address.
            reg.attach(new ChannelInfo().iface(iface).address(address).channel(ch));

        } catch (Exception e) {
            Timber.d("bindSocket exception: " + e);

            // The channel is added to mChannels only after bind and register succeed, so on
            // failure closing the socket is the only cleanup.
            if (s != null) {
                Timber.d("socket close");
                s.close();
            }
        }
    }

    /**
     * Detaches and cancels the key, closes the socket and channel, then drops the channel from
     * mChannels; keyFor returns null for a channel never registered, and the rest still runs.
     */
    private void removeChannel(DatagramChannel ch) {
        SelectionKey key = ch.keyFor(mSelector);
        if (key != null) {
            // A cancelled key stays in the key set until the next select, so clearing the
            // attachment keeps getChannel and updateChannels from matching it in the meantime.
            key.attach(null);    // so we don't run into the ChannelInfo from a dead NIC
            key.cancel();
        }
        try {
            Timber.d("socket close");
            ch.socket().close();
            ch.close();
        } catch (IOException e) {
            Timber.d("removeChannel IOException");
        }
        mChannels.remove(ch);
    }

    /**
     * Called once, when DiscoveryThread leaves its loop.
     */
    private void shutdownChannels() {
        // iterate over a copy, removeChannel() modifies mChannels
        for (DatagramChannel ch : new ArrayList<>(mChannels)) {
            removeChannel(ch);
        }
    }

    /**
     *  Walk the list of registered DatagramChannels to see if any have become stale in reference
     *  to the local NIC list.
     */
    private void updateChannels() {
        // Set when any channel is removed or added, so a change in the interface list triggers an
        // immediate broadcast.
        boolean broadcast = false;

        // look for interfaces that no longer exist
        for (SelectionKey key : mSelector.keys()) {
            // Cancelling keys inside this loop does not disturb it, because cancelled keys leave
            // the key set only at the next select.
            Object obj = key.attachment();
            if (obj == null || !(obj instanceof ChannelInfo)) continue;
            ChannelInfo ci = (ChannelInfo) obj;
            // isValid rescans the interfaces on every call, and it always returns true for a
            // wildcard-bound channel, so such a channel is not removed here.
            if (!ci.isValid()) {
                removeChannel(ci.channel());    // also removes selectkey
                broadcast = true;
            }
        }

        // search our interfaces for ip addresses that we haven't already bound to
        List<NetworkInterface> niflist = gatherNetworkInterfaces();
        for (NetworkInterface nif : niflist) {
            List<InterfaceAddress> ifaddrlist = nif.getInterfaceAddresses();
            for (InterfaceAddress ifa : ifaddrlist) {
                InetAddress addr = ifa.getAddress();
                // Example: an interface with one IPv4 and one IPv6 address gets one new channel,
                // since isAddressOK rejects the IPv6 one; on the next pass getChannel finds it and
                // nothing is rebound.
                if (!isAddressOK(addr)) continue;
                if (getChannel(nif, addr) != null) continue;    // we already have it

                // A failed bind registers no key, so the same address is tried again on the next
                // pass; broadcast is set either way.
                bindSocket(nif, addr, 0);
                broadcast = true;
            }
        }

        if (broadcast) mLastBroadcast = 0;      // so sendbroadcast isn't skipped
    }

    /**
     * Send out an ubnt discovery broadcast if it's been long enough since our last
     * automatic broadcast.
     */
    private void sendBroadcast() {

        // buildBroadcastPacket returns null if the address could not be built; then nothing is
        // sent and mLastBroadcast is left as it was.
        if (broadcastPacket == null) {
            Timber.w("Woaaah, we don't have packet to send");
            return;
        }

        // Skip if the last broadcast was sent within the search period
        long curr = SystemClock.uptimeMillis();
        // Example: last broadcast at uptime 10000 ms, now 14000 gives a gap of 4000 and the call
        // returns; at 15001 the gap is 5001 and it sends. After a reset to 0 the gap is the whole
        // uptime.
        if (curr - mLastBroadcast <= AUTO_SEARCH_PERIOD) {
            return;
        }

        // Dead channels are collected and removed after the loop, because removeChannel changes
        // mChannels and removing inside the for-each would throw ConcurrentModificationException.
        ArrayList<DatagramChannel> deadchannels = new ArrayList<>();
        // One buffer sized to the packet is reused for every channel; clear, put and flip refill
        // it so each send starts again from the first byte.
        ByteBuffer b = ByteBuffer.allocate(broadcastPacket.getLength());
        for (DatagramChannel ch : mChannels) {
            DatagramSocket s = ch.socket();
            if (s == null) {
                Timber.w("Can't get socket from channel");
                continue;
            }
            if (s.isClosed()) {
                Timber.d("send isClosed remove");
                deadchannels.add(ch);
                continue;
            }
            // Only channels with a concrete local address send; a wildcard-bound one is skipped
            // below.
            InetAddress addr = s.getLocalAddress();

            // This should never happen. touch-wood. 8-)
            if (addr == null || addr.isAnyLocalAddress()) {
                Timber.w("Socket local address is wrong: " + addr);
                continue;
            }
            b.clear();      // set to start
            b.put(broadcastPacket.getData());
            b.flip();       // reset limit and position

            try {
                // Any exception marks the channel dead; once it is removed, getChannel no longer
                // finds it, so the next updateChannels binds the address again if it is still
                // present.
                ch.send(b, broadcastPacket.getSocketAddress());
            } catch (Exception e) {
                Timber.w(e, "sendBroadcast");
                deadchannels.add(ch);
            }
        }

        // remove dead channels
        if (deadchannels.size() > 0) {
            for (int i = 0; i < deadchannels.size(); i++)
                removeChannel(deadchannels.get(i));    // also removes selectkey
        }

        // Updated even when no channel sent, so the next attempt waits a full period unless
        // updateChannels or flush resets it.
        mLastBroadcast = curr;
    }

    private void handleDatagramPacket(DatagramPacket packet) {
        Timber.d("handleDatagramPacket " + packet.getAddress() + " " +
                packet.getSocketAddress());

        // Parsing runs here on the discovery thread, before the receive loop reuses the buffer
        // behind packet; only the parsed result crosses to the main thread.
        final Version1Packet v1Packet = Version1Packet.valueOf(packet);

        //noinspection Convert2Lambda
        final Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                // A null from valueOf, a reply it could not parse, causes no emission.
                if (v1Packet != null) {
                    // contains relies on Version1Packet.equals, so a repeated reply is not added
                    // twice, yet subscribers are still notified with the unchanged list.
                    if (!mUbntDdevices.contains(v1Packet)) {
                        mUbntDdevices.add(v1Packet);
                    }
                    notifySubscribers();
                }
                worker.unsubscribe();
            }
        });

    }

    /**
     * Main discovery thread. Waits for incoming discovery replies and sends out
     * broadcast packets at regular intervals.
     */
    private class DiscoveryThread extends Thread {
        /**
         * Written by terminate from another thread and read by the loop, hence volatile.
         */
        private volatile boolean mTerminate = false;

        DiscoveryThread() {
            super("DiscoveryThread");
        }

        @Override
        public void run() {
            Timber.d("run");

            // Open the selector for the lifetime of this thread
            try {
                // mSelector is assigned here, so the methods that use it run only on this thread
                // once it is open; flush checks for null because it may run before this point.
                mSelector = Selector.open();
            } catch (IOException e) {
                Timber.e(e, "Can't instantiate Selector");
                return;
            }

            // One receive buffer serves every datagram; receive silently drops the part of a
            // datagram that does not fit in BUFFER_SIZE bytes.
            final ByteBuffer inbuf = ByteBuffer.allocate(BUFFER_SIZE);

            while (!mTerminate) {
                try {
                    updateChannels();
                    sendBroadcast();

                    // wait until the next broadcast is due, but no longer than SELECT_TIMEOUT
                    long timeout = mLastBroadcast + AUTO_SEARCH_PERIOD - SystemClock.uptimeMillis();
                    if (timeout < 1) {
                        // A timeout of 0 in select(long) would block with no limit, but a zero
                        // here means a broadcast is due, so the wait is kept at 1 ms instead.
                        timeout = 1;
                    }

                    // Example: last broadcast at 10000, now 12000 gives a timeout of 3000, and
                    // select waits min(2000, 3000) = 2000 ms; at 14500 it waits 500 ms.
                    mSelector.select(Math.min(SELECT_TIMEOUT, timeout));

                    // handle select responses
                    Set<SelectionKey> selectedKeySet = mSelector.selectedKeys();
                    Iterator<SelectionKey> iterator = selectedKeySet.iterator();

                    // Checking mTerminate here stops handling between keys once terminate has been
                    // called.
                    while (!mTerminate && iterator.hasNext()) {
                        SelectionKey key = iterator.next();
                        if ((key.readyOps() & SelectionKey.OP_READ) != SelectionKey.OP_READ) continue;
                        DatagramChannel ch = (DatagramChannel) key.channel();
                        inbuf.clear();
                        SocketAddress addr = null;
                        // A non-blocking receive returns null once no datagram is waiting, so this
                        // drains every queued datagram on the channel before going to the next
                        // key.
                        while ((addr = ch.receive(inbuf)) != null) {
                            inbuf.flip();
                            final byte[] buf = inbuf.array();
                            final DatagramPacket packet = new DatagramPacket(buf, buf.length, addr);

                            handleDatagramPacket(packet);
                            inbuf.clear();
                        }
                    }
                } catch (IOException e) {
                    // An IOException ends only this pass; the loop continues with a fresh
                    // updateChannels.
                    e.printStackTrace();
                }
            }
            // Runs after terminate and closes the channels this thread opened.
            shutdownChannels();
        }

        /**
         * Trigger the discovery thread to shut down
         */
        private void terminate() {
            mTerminate = true;
            // Interrupting a thread blocked in select makes it return at once, so the loop sees
            // mTerminate without waiting out the timeout.
            interrupt();
        }
    }

    /**
     * A channel together with the interface and address it is bound to.
     */
    private static class ChannelInfo {
        private NetworkInterface mIface;
        private InetAddress mAddress;
        private DatagramChannel mChannel;

        /**
         * Called for each key by updateChannels; a wildcard address is always valid, otherwise
         * mIface must still be among gatherNetworkInterfaces and still list mAddress.
         */
        public boolean isValid() {
            if (mAddress.isAnyLocalAddress()) {
                return true;
            }
            // search interifaces for match
            List<NetworkInterface> list = gatherNetworkInterfaces();
            for (NetworkInterface intf : list) {
                if (!intf.equals(mIface)) continue;
                Enumeration<InetAddress> addrlist = intf.getInetAddresses();
                while (addrlist.hasMoreElements()) {
                    InetAddress addr = addrlist.nextElement();
                    if (addr.equals(mAddress))
                        return true;
                }
            }
            return false;
        }

        public ChannelInfo() {
        }

        @java.lang.SuppressWarnings("all")
        public NetworkInterface iface() {
            return this.mIface;
        }

        @java.lang.SuppressWarnings("all")
        public InetAddress address() {
            return this.mAddress;
        }

        @java.lang.SuppressWarnings("all")
        public DatagramChannel channel() {
            return this.mChannel;
        }

        @java.lang.SuppressWarnings("all")
        public ChannelInfo iface(final NetworkInterface mIface) {
            this.mIface = mIface;
            return this;
        }

        @java.lang.SuppressWarnings("all")
        public ChannelInfo address(final InetAddress mAddress) {
            this.mAddress = mAddress;
            return this;
        }

        @java.lang.SuppressWarnings("all")
        public ChannelInfo channel(final DatagramChannel mChannel) {
            this.mChannel = mChannel;
            return this;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("all")
        public boolean equals(final java.lang.Object o) {
            if (o == this) return true;
            if (!(o instanceof ChannelInfo)) return false;
            final ChannelInfo other = (ChannelInfo) o;
            // canEqual lets a subclass refuse equality with a plain ChannelInfo, which keeps
            // equals symmetric.
            if (!other.canEqual(this)) return false;
            final java.lang.Object this$mIface = this.iface();
            final java.lang.Object other$mIface = other.iface();
            if (this$mIface == null ? other$mIface != null : !this$mIface.equals(other$mIface)) return false;
            final java.lang.Object this$mAddress = this.address();
            final java.lang.Object other$mAddress = other.address();
            if (this$mAddress == null ? other$mAddress != null : !this$mAddress.equals(other$mAddress)) return false;
            final java.lang.Object this$mChannel = this.channel();
            final java.lang.Object other$mChannel = other.channel();
            if (this$mChannel == null ? other$mChannel != null : !this$mChannel.equals(other$mChannel)) return false;
            return true;
        }

        @java.lang.SuppressWarnings("all")
        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof ChannelInfo;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("all")
        public int hashCode() {
            // Combines the same three fields as equals with multiplier 59, using 43 for a null
            // field, so equal records hash alike.
            final int PRIME = 59;
            int result = 1;
            final java.lang.Object $mIface = this.iface();
            result = result * PRIME + ($mIface == null ? 43 : $mIface.hashCode());
            final java.lang.Object $mAddress = this.address();
            result = result * PRIME + ($mAddress == null ? 43 : $mAddress.hashCode());
            final java.lang.Object $mChannel = this.channel();
            result = result * PRIME + ($mChannel == null ? 43 : $mChannel.hashCode());
            return result;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("all")
        public java.lang.String toString() {
            return "UbntDiscoveryNew.ChannelInfo(mIface=" + this.iface() + ", mAddress=" + this.address() + ", mChannel=" + this.channel() + ")";
        }
    }


    /**
     * Flattens top-level interfaces and their sub-interfaces into one list; on any exception it
     * returns what was gathered so far, possibly nothing.
     */
    private static List<NetworkInterface> gatherNetworkInterfaces() {
        ArrayList<NetworkInterface> list = new ArrayList<NetworkInterface>();
        try {
            Enumeration<NetworkInterface> iflist = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when no interfaces are found, which yields an
            // empty list.
            while (iflist != null && iflist.hasMoreElements()) {
                NetworkInterface nif = iflist.nextElement();
                list.add(nif);

                Enumeration<NetworkInterface> sublist = nif.getSubInterfaces();
                while (sublist.hasMoreElements()) {
                    NetworkInterface sif = sublist.nextElement();
                    list.add(sif);
                }
            }
        } catch (Exception e) {
            Timber.d("gatherNetworkInterfaces SocketException");
        }
        list.trimToSize();  // being a good android
        return list;
    }

    /**
     * Accepts only non-loopback IPv4 addresses; null, IPv6 and loopback addresses are rejected.
     */
    private static boolean isAddressOK(InetAddress addr) {
        if (addr == null) return false;
        if (addr instanceof Inet4Address) {
            return !addr.isLoopbackAddress();
        }
        return false;
    }

    /**
     * Runs once during static initialization; sendBroadcast checks for the null this returns on
     * failure.
     */
    private static DatagramPacket buildBroadcastPacket() {
        DatagramPacket packet = null;
        InetAddress addr;
        try {
            addr = InetAddress.getByAddress(BCAST_ADDR);
            packet = buildV1Packet(addr);
        } catch (UnknownHostException e) {
            Timber.w(e, "Indeed the IP address is bad");
        }
        return packet;
    }


    /**
     * Wraps the bytes from Version1Packet.getPacket, using the whole array as the length,
     * addressed to MCAST_PORT.
     */
    private static DatagramPacket buildV1Packet(InetAddress address) {
        final byte[] packet = Version1Packet.getPacket();
        return new DatagramPacket(packet, packet.length, address, MCAST_PORT);
    }


    /**
     * The target MAC is uppercased once, and each device's hwaddr is formatted by
     * Address.getMacAddressStringUppercase, so letter case in the argument does not matter.
     */
    public static Func1<List<Version1Packet>, List<Version1Packet>> getByMac(final String mac) {
        final String macOk = mac != null ? mac.toUpperCase() : null;
        return new Func1<List<Version1Packet>, List<Version1Packet>>() {
            @Override
            public List<Version1Packet> call(List<Version1Packet> devices) {
                Timber.d("getByMac call " + devices);
                ArrayList<Version1Packet> ubntDevices = new ArrayList<>();

                for (Version1Packet device : devices) {

                    final String strMac = Address.getMacAddressStringUppercase(device.hwaddr());

                    // A null or empty mac turns filtering off and every device is returned;
                    // otherwise only exact matches are kept.
                    if ((strMac != null && strMac.equals(macOk)) || (mac == null || mac.isEmpty())) {
                        ubntDevices.add(device);
                    }
                }

                Timber.d("getByMac call out: " + ubntDevices);
                return ubntDevices;
            }
        };
    }
}
