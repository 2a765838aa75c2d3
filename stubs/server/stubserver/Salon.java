// Stand-in for the salon's server, which cannot be had here: its data (salon.json) and in-memory
// state, from which every answer is computed.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

class Salon {
    static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final DateTimeFormatter US_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter OB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US);

    static class Texts { String name, contactus, phone, email, hours, relations_title, appt_type; }
    static class Service { String id, name; int duration, price, price_to; List<Service> addons = new ArrayList<>(); transient Service parent; }
    static class Category { String id, name; List<Service> services; }
    static class Provider { String id, firstname, lastname; List<String> services; Map<String, String> hours; }
    static class Account { String email, password, slc_id, client_id, name; }
    static class LastMinute { String appt_id, service_id, employee_id, time, notes, booked_by; int day; }

    static class Booking {
        final String emp; final Service svc; final LocalDate date; final int start, end;
        Booking(String emp, Service svc, LocalDate date, int start) {
            this.emp = emp; this.svc = svc; this.date = date; this.start = start; this.end = start + svc.duration;
        }
    }

    Texts salon;
    Map<String, String> pages;
    List<Category> categories;
    List<Provider> providers;
    List<Account> accounts;
    Map<String, List<Map<String, String>>> relations, client_appointments, device_appointments;
    String lma;
    List<LastMinute> lastminute;

    transient String base;
    transient List<Booking> bookings = new ArrayList<>();
    transient Map<String, List<Booking>> choices = new HashMap<>();
    transient List<Map<String, String>> suggestions = new ArrayList<>();
    transient int nextAppt = 4000, nextChoice = 1;
    transient Random random = new Random();

    static Salon load(Path file, String base) throws IOException {
        Salon s;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, Salon.class);
        }
        s.base = base;
        for (Category c : s.categories)
            for (Service sv : c.services)
                for (Service a : sv.addons) a.parent = sv;
        for (List<Map<String, String>> l : s.device_appointments.values())
            for (Map<String, String> a : l) s.nextAppt = Math.max(s.nextAppt, Integer.parseInt(a.get("appointment_id")) + 1);
        for (LastMinute lm : s.lastminute)
            if (lm.booked_by != null) s.bookings.add(s.lmBooking(lm));
        return s;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String get(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null ? "" : v.trim();
    }

    static List<String> list(String s) {
        List<String> l = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static int minutes(String hhmm) {
        String[] a = hhmm.trim().split(":");
        return Integer.parseInt(a[0]) * 60 + Integer.parseInt(a[1]);
    }

    static String time(int m) { return java.time.LocalTime.of(m / 60, m % 60).format(US_TIME); }

    static String money(int v) { return String.format(Locale.US, "%d.00", v); }

    String photo(String emp) { return base + "photos/" + emp + ".png"; }

    Service service(String id) {
        for (Category c : categories)
            for (Service s : c.services) {
                if (s.id.equals(id)) return s;
                for (Service a : s.addons) if (a.id.equals(id)) return a;
            }
        return null;
    }

    Provider provider(String id) {
        for (Provider p : providers) if (p.id.equals(id)) return p;
        return null;
    }

    static String name(Provider p) { return p.firstname + " " + p.lastname; }

    boolean does(Provider p, Service s) { return p.services.contains(s.parent != null ? s.parent.id : s.id); }

    int[] hours(Provider p, LocalDate d) {
        String h = p.hours.get(d.getDayOfWeek().name().substring(0, 3).toLowerCase(Locale.US));
        if (h == null) return null;
        String[] a = h.split("-");
        return new int[]{minutes(a[0]), minutes(a[1])};
    }

    boolean free(String emp, LocalDate d, int s, int e, List<Booking> extra) {
        List<Booking> all = new ArrayList<>(bookings);
        all.addAll(extra);
        for (Booking b : all)
            if (b.emp.equals(emp) && b.date.equals(d) && b.start < e && s < b.end) return false;
        return true;
    }

    boolean fits(Provider p, LocalDate d, int s, int e, List<Booking> extra) {
        int[] h = hours(p, d);
        return h != null && s >= h[0] && e <= h[1] && !d.atStartOfDay().plusMinutes(s).isBefore(LocalDateTime.now())
                && free(p.id, d, s, e, extra);
    }

    static boolean any(String emp) { return emp.isEmpty() || emp.equals("0"); }

    /** Service s at t by employee e, or by the first provider free then when e is "0". */
    Booking pick(Service s, String e, LocalDate d, int t, List<Booking> plan) {
        for (Provider p : providers)
            if ((any(e) || p.id.equals(e)) && does(p, s) && fits(p, d, t, t + s.duration, plan)) return new Booking(p.id, s, d, t);
        return null;
    }

    /** The services back to back from t; null when one cannot be had. */
    List<Booking> chain(List<Service> svcs, List<String> emps, LocalDate d, int t) {
        List<Booking> plan = new ArrayList<>();
        for (int i = 0; i < svcs.size(); i++) {
            Booking b = pick(svcs.get(i), i < emps.size() ? emps.get(i) : "0", d, t, plan);
            if (b == null) return null;
            plan.add(b);
            t = b.end;
        }
        return plan;
    }

    /** Free times of a day: starts step by the first service's duration through each provider's hours. */
    List<List<Booking>> options(List<Service> svcs, List<String> emps, LocalDate d) {
        TreeSet<Integer> starts = new TreeSet<>();
        Service first = svcs.get(0);
        String e0 = emps.isEmpty() ? "0" : emps.get(0);
        for (Provider p : providers) {
            int[] h = hours(p, d);
            if (h != null && (any(e0) || p.id.equals(e0)) && does(p, first))
                for (int t = h[0]; t + first.duration <= h[1]; t += first.duration) starts.add(t);
        }
        List<List<Booking>> out = new ArrayList<>();
        for (int t : starts) {
            List<Booking> plan = chain(svcs, emps, d, t);
            if (plan != null) out.add(plan);
        }
        return out;
    }

    List<Service> services(String ids) {
        List<Service> l = new ArrayList<>();
        for (String id : list(ids)) {
            Service s = service(id);
            if (s == null) return null;
            l.add(s);
        }
        return l.isEmpty() ? null : l;
    }

    /** slc_id of the account or relation whose key (slc_id or client_id) is v. */
    String slcOf(String key, String v) {
        for (Account a : accounts) if (v.equals(key.equals("slc_id") ? a.slc_id : a.client_id)) return a.slc_id;
        for (List<Map<String, String>> l : relations.values())
            for (Map<String, String> r : l) if (v.equals(r.get(key))) return r.get("slc_id");
        return null;
    }

    static LocalDate date(String s, DateTimeFormatter f) {
        try {
            return LocalDate.parse(s, f);
        } catch (RuntimeException e) {
            return null;
        }
    }

    String names(List<Booking> plan) {
        LinkedHashSet<String> n = new LinkedHashSet<>();
        for (Booking b : plan) n.add(name(provider(b.emp)));
        return String.join(", ", n);
    }

    // ---- endpoints

    synchronized Object contactUs() {
        return obj("config_contactus", salon.contactus, "config_phone", salon.phone, "config_emailid", salon.email);
    }

    synchronized Object hours() { return obj("config_hours", salon.hours); }

    synchronized Object contactForm(Map<String, String> f) {
        if (get(f, "name").isEmpty() || !get(f, "email").contains("@") || get(f, "subject").isEmpty() || get(f, "message").isEmpty())
            return obj("status", false, "message", "Please enter name, a valid email, subject and message");
        suggestions.add(new HashMap<>(f));
        return obj("status", true, "message", "Thank you, your suggestion has been received");
    }

    LocalDate lmDate(LastMinute lm) { return LocalDate.now().plusDays(lm.day); }

    Booking lmBooking(LastMinute lm) { return new Booking(lm.employee_id, service(lm.service_id), lmDate(lm), minutes(lm.time)); }

    boolean lmFree(LastMinute lm) {
        Booking b = lmBooking(lm);
        return lm.booked_by == null && free(b.emp, b.date, b.start, b.end, Collections.emptyList());
    }

    synchronized Object lastMinuteList() {
        List<Object> l = new ArrayList<>();
        for (LastMinute lm : lastminute)
            if (lmFree(lm))
                l.add(obj("appt_id", lm.appt_id, "service", service(lm.service_id).name, "with", name(provider(lm.employee_id)),
                        "date", lmDate(lm).format(US_DATE), "time", time(minutes(lm.time)), "notes", lm.notes));
        return obj("lma", lma, "appts", l);
    }

    synchronized Object addLastMinute(String lmaId, String apptId, Map<String, String> f) {
        LastMinute lm = null;
        for (LastMinute x : lastminute) if (lma.equals(lmaId) && x.appt_id.equals(apptId)) lm = x;
        if (lm == null) return obj("msg", "No such last minute appointment");
        if (get(f, "name").isEmpty() || get(f, "phone").isEmpty() || get(f, "email").isEmpty())
            return obj("msg", "Please enter name, phone and email");
        if (!lmFree(lm)) return obj("msg", "Sorry, this appointment has already been booked");
        lm.booked_by = get(f, "name") + ", " + get(f, "phone") + ", " + get(f, "email");
        bookings.add(lmBooking(lm));
        return obj("msg", "Data Inserted");
    }

    synchronized Object apptList(String device) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> a : device_appointments.getOrDefault(device, Collections.emptyList())) {
            Map<String, String> m = new LinkedHashMap<>(a);
            m.remove("token");
            m.put("image", photo(a.get("employee_id")));
            l.add(m);
        }
        return l;
    }

    synchronized String confirmAppt(String id, String token, String answer) {
        for (List<Map<String, String>> l : device_appointments.values())
            for (Map<String, String> a : l)
                if (a.get("appointment_id").equals(id) && a.get("token").equals(token) && (answer.equals("0") || answer.equals("1"))) {
                    String st = answer.equals("1") ? "Confirmed" : "Cancelled";
                    a.put("status_reservation", st);
                    a.put("status", st);
                    a.put("response", answer.equals("1") ? "Yes" : "No");
                    return "Appointment " + id + " " + st.toLowerCase(Locale.US);
                }
        return "Appointment not found or token does not match";
    }

    synchronized Object login(Map<String, String> f) {
        for (Account a : accounts)
            if (a.email.equalsIgnoreCase(get(f, "email")) && a.password.equals(f.get("password")))
                return obj("status", true, "message", "Login successful", "slc_id", a.slc_id, "client_id", a.client_id);
        return obj("status", false, "message", "Invalid email or password", "slc_id", "", "client_id", "");
    }

    synchronized Object changePassword(Map<String, String> f) {
        String np = f.getOrDefault("new_password", "");
        for (Account a : accounts)
            if (a.slc_id.equals(get(f, "slc_id"))) {
                if (!a.password.equals(f.get("old_password"))) return obj("status", false, "message", "Old password is incorrect");
                if (!np.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[.@#$%^&+=*?])(?=\\S+$).{8,16}$"))
                    return obj("status", false, "message", "New password is not strong enough");
                if (np.equals(a.password)) return obj("status", false, "message", "New password must differ from the old one");
                a.password = np;
                return obj("status", true, "message", "Password changed successfully");
            }
        return obj("status", false, "message", "Account not found");
    }

    synchronized Object slcAppts(Map<String, String> f) {
        String slc = get(f, "slc_id");
        if (slcOf("slc_id", slc) == null) return obj("status", false, "message", "Account not found", "appt_type", salon.appt_type, "appointments", new ArrayList<>());
        return obj("status", true, "appt_type", salon.appt_type, "appointments", client_appointments.getOrDefault(slc, new ArrayList<>()));
    }

    synchronized Object relations(Map<String, String> f) {
        List<Map<String, String>> l = relations.get(get(f, "slc_id"));
        if (l == null || l.isEmpty()) return obj("status", false, "title", "", "relations", new ArrayList<>());
        return obj("status", true, "title", salon.relations_title, "relations", l);
    }

    synchronized Object categories() {
        List<Object> l = new ArrayList<>();
        for (Category c : categories) l.add(obj("category_iid", c.id, "category_cclassname", c.name));
        return obj("servicetypes", l);
    }

    synchronized Object servicesOf(Map<String, String> f) {
        List<Object> l = new ArrayList<>();
        for (Category c : categories)
            if (c.id.equals(get(f, "category_id")))
                for (Service s : c.services)
                    l.add(obj("service_iid", s.id, "service_cdescript", s.name, "m_from_to_price",
                            "$" + money(s.price) + (s.price_to > s.price ? " - $" + money(s.price_to) : "")));
        return obj("services", l);
    }

    synchronized Object providersOf(Map<String, String> f) {
        Service s = service(get(f, "service_id"));
        List<Object> l = new ArrayList<>();
        if (s != null)
            for (Provider p : providers)
                if (does(p, s))
                    l.add(obj("employee_iid", p.id, "firstname", p.firstname, "lastname", p.lastname, "photo", photo(p.id),
                            "service_id", s.id, "service_name", s.name));
        return obj("status", s == null ? 0 : 1, "serviceproviders", l);
    }

    synchronized Object availableAppts(Map<String, String> f) {
        List<Service> svcs = services(get(f, "service_id"));
        LocalDate d = date(get(f, "date"), US_DATE);
        List<Object> rows = new ArrayList<>();
        if (svcs == null || d == null) return obj("appts", rows, "message", "Unknown service or bad date");
        for (List<Booking> plan : options(svcs, list(get(f, "employee_id")), d)) {
            String no = String.valueOf(nextChoice++);
            choices.put(no, plan);
            for (Booking b : plan) {
                Provider p = provider(b.emp);
                rows.add(obj("nchoiceno", no, "iservid", b.svc.id, "iempid", p.id, "nprice", money(b.svc.price),
                        "nstartlen", String.valueOf(b.svc.duration), "ngaplen", "0", "nfinishlen", "0", "iappttype", "1",
                        "cday", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.US), "iresourceid", "0",
                        "service", b.svc.name, "employee", name(p), "igenderid", "0", "ddate", d.format(US_DATE),
                        "cmstarttime", time(b.start), "cmfinishtime", time(b.end), "mCstarttime", time(b.start)));
            }
        }
        return obj("appts", rows);
    }

    boolean stillFree(List<Booking> plan) {
        List<Booking> done = new ArrayList<>();
        for (Booking b : plan) {
            if (!fits(provider(b.emp), b.date, b.start, b.end, done)) return false;
            done.add(b);
        }
        return true;
    }

    synchronized Object bookAppt(Map<String, String> f) {
        List<Booking> plan = choices.get(get(f, "nchoiceno"));
        String dev = get(f, "device_id");
        if (plan == null) return obj("status", false, "message", "Unknown appointment choice");
        if (dev.isEmpty()) return obj("status", false, "message", "Missing device id");
        if (!stillFree(plan)) return obj("status", false, "message", "Sorry, this time is no longer available");
        bookings.addAll(plan);
        choices.remove(get(f, "nchoiceno"));
        Booking b0 = plan.get(0);
        List<String> sv = new ArrayList<>();
        for (Booking b : plan) sv.add(b.svc.name);
        String id = String.valueOf(nextAppt++), date = b0.date.format(US_DATE), at = time(b0.start);
        Map<String, String> a = new LinkedHashMap<>();
        String[] kv = {"appointment_id", id, "token", Long.toHexString(random.nextLong()), "employee_id", b0.emp,
                "user_name", "", "user_email", "", "user_phone", "", "user_service", String.join("#", sv),
                "user_appoinment_date", date + " " + at,
                "user_appoinment_text", String.join(" and ", sv) + " with " + names(plan) + " at " + at + " on " + date,
                "user_info", "", "user_device_id", dev, "status_reservation", "New", "service_providers", names(plan),
                "recommendations", "", "appointment_recommended_notes", "", "response", "", "status", "New"};
        for (int i = 0; i < kv.length; i += 2) a.put(kv[i], kv[i + 1]);
        device_appointments.computeIfAbsent(dev, k -> new ArrayList<>()).add(a);
        return obj("status", true, "message", "Thank you, your appointment request has been sent");
    }

    Map<String, Object> serviceJson(Service s) {
        Map<String, Object> m = obj("service_id", s.id, "service_name", s.name, "price", s.price, "duration", String.valueOf(s.duration));
        if (s.parent != null) m.put("parent_id", s.parent.id);
        else {
            List<Object> l = new ArrayList<>();
            for (Service a : s.addons) l.add(serviceJson(a));
            m.put("addons", l);
        }
        return m;
    }

    synchronized Object obServices() {
        List<Object> cats = new ArrayList<>();
        for (Category c : categories) {
            List<Object> l = new ArrayList<>();
            for (Service s : c.services) l.add(serviceJson(s));
            cats.add(obj("category_name", c.name, "services", l));
        }
        return obj("status", true, "categories", cats);
    }

    synchronized Object availableSlots(Map<String, String> f) {
        List<Service> svcs = services(get(f, "service_id"));
        List<String> emps = list(get(f, "employee_id"));
        LocalDate d = date(get(f, "date"), DateTimeFormatter.ISO_LOCAL_DATE);
        if (svcs == null || d == null)
            return obj("status", false, "message", "Unknown service or bad date", "dates", new ArrayList<>(), "slots", new ArrayList<>());
        List<String> dates = new ArrayList<>();
        for (LocalDate x = d.withDayOfMonth(1); x.getMonth() == d.getMonth(); x = x.plusDays(1))
            if (!options(svcs, emps, x).isEmpty()) dates.add(x.toString());
        List<Object> slots = new ArrayList<>();
        for (List<Booking> plan : options(svcs, emps, d))
            for (Booking b : plan) {
                Provider p = provider(b.emp);
                LocalDateTime s = d.atStartOfDay();
                slots.add(obj("employee_image", photo(p.id), "service_id", b.svc.id, "price", b.svc.price,
                        "duration", String.valueOf(b.svc.duration), "start_time", s.plusMinutes(b.start).format(OB_TIME),
                        "end_time", s.plusMinutes(b.end).format(OB_TIME), "employee_id", p.id, "service_name", b.svc.name,
                        "employee_name", name(p)));
            }
        return obj("status", true, "dates", dates, "slots", slots);
    }

    synchronized Object confirmAppointment(Map<String, String> f) {
        List<String> ids = list(get(f, "service_id")), emps = list(get(f, "employee_id")), starts = list(get(f, "start_time"));
        if (ids.isEmpty() || ids.size() != starts.size()) return obj("status", false, "message", "Please choose a service and a time");
        List<Booking> plan = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            Service s = service(ids.get(i));
            LocalDateTime t;
            try {
                t = LocalDateTime.parse(starts.get(i), OB_TIME);
            } catch (RuntimeException e) {
                return obj("status", false, "message", "Bad start time " + starts.get(i));
            }
            if (s == null) return obj("status", false, "message", "Unknown service " + ids.get(i));
            int m = t.getHour() * 60 + t.getMinute();
            Booking b = pick(s, i < emps.size() ? emps.get(i) : "0", t.toLocalDate(), m, plan);
            if (b == null)
                return obj("status", false, "message", "Sorry, " + s.name + " at " + time(m) + " on " + t.toLocalDate().format(US_DATE) + " is not available");
            plan.add(b);
        }
        bookings.addAll(plan);
        String slc = slcOf("client_id", get(f, "client_id"));
        if (slc != null)
            for (Booking b : plan) {
                Map<String, String> a = new LinkedHashMap<>();
                a.put("service", b.svc.name);
                a.put("date", b.date.format(US_DATE));
                a.put("time", time(b.start));
                a.put("provider", name(provider(b.emp)));
                client_appointments.computeIfAbsent(slc, k -> new ArrayList<>()).add(a);
            }
        return obj("status", true, "message", "Your appointment has been booked with " + names(plan));
    }
}
